// Stands in for the WeChat Open SDK (the app's pay step): the request base.
package com.tencent.mm.opensdk.modelbase;

/**
 * Empty here, while the WeChat SDK's base request has transaction and openId and declares getType
 * and checkArgs.
 */
public abstract class BaseReq {
}
