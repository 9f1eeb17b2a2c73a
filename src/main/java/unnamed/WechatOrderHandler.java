/*
 * Turns the backend's order reply into a WeChat PayReq as an RxJava map step. An exception thrown
 * from apply reaches downstream as onError, which ends the chain. The text helper turns absent or
 * JSON-null fields into null instead of failing on them.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayReq;

import io.reactivex.functions.Function;

/**
 * Map step of the WeChat chain: the backend's order reply {code, msg, data} becomes WeChat's pay
 * request; a refused order ends the chain with the backend's message.
 */
public class WechatOrderHandler implements Function<JsonObject, PayReq> {
    public final SetMealFragment fragment;

    public WechatOrderHandler(SetMealFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public PayReq apply(JsonObject reply) {
        // Any non-zero code stops the chain, with the reply's msg as the exception message.
        if (reply.get("code").getAsInt() != 0) throw new IllegalStateException(reply.get("msg").getAsString());
        JsonObject order = reply.getAsJsonObject("data");
        PayReq req = new PayReq();
        req.appId = text(order, "appId");
        req.partnerId = text(order, "partnerId");
        // The backend's orderId field supplies prepayId.
        req.prepayId = text(order, "orderId");
        req.packageValue = "Sign=WXPay";
        req.nonceStr = text(order, "nonceStr");
        // createTime is in milliseconds, and this field takes whole seconds as a string: 5999
        // becomes "5".
        req.timeStamp = String.valueOf(order.get("createTime").getAsLong() / 1000);
        req.sign = text(order, "sign");
        return req;
    }

    static String text(JsonObject order, String key) {
        JsonElement e = order.get(key);
        // Returns null both when the key is missing and when it holds JSON null, so either case
        // leaves the PayReq field unset.
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
