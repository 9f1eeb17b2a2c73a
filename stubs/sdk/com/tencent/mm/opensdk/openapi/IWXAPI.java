// Stands in for the WeChat Open SDK (the app's pay step): the API handle.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * Only sendReq here; the WeChat SDK's handle also has registerApp, handleIntent and
 * isWXAppInstalled.
 */
public interface IWXAPI {
    boolean sendReq(BaseReq req);
}
