// Stands in for the WeChat Open SDK (the app's WeChat sign-in): the sign-in request, field as the SDK names it.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class SendAuth {
    public static class Req extends BaseReq {
        /**
         * Only scope here; the WeChat SDK's request also has state.
         */
        public String scope;
    }
}
