/*
 * A Retrofit interface for creating membership orders: each method posts a form with userId and
 * productId and emits the reply as a JsonObject.
 */
package unnamed;

import com.google.gson.JsonObject;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Orders of a membership product; the reply is the backend's {code, msg, data: order}.
 */
public interface PayService {
    @FormUrlEncoded
    @POST("/dialogwidget/pay/alipay")
    io.reactivex.Observable<JsonObject> createAlipayOrder(@Field("userId") String userId, @Field("productId") String productId);

    /**
     * The same form as the order above, on the other payment channel's path.
     */
    @FormUrlEncoded
    @POST("/dialogwidget/pay/wechat")
    io.reactivex.Observable<JsonObject> createWechatOrder(@Field("userId") String userId, @Field("productId") String productId);
}
