// Stands in for the WeChat Open SDK (the app's pay step and WeChat sign-in). There is no WeChat here:
// no request is sent, so a payment never starts, nothing is paid and no WeChat account is bound.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {
    /**
     * The context and appId are ignored here.
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }
        };
    }
}
