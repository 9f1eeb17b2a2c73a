/*
 * Retrofit interface for one GET request that takes a sign query value and returns a WeiboHotResp.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.bean.WeiboHotResp;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WeiboHotApi {
    @GET("/dialogwidget/weibo/hot")
    Call<WeiboHotResp> getHotSearch(@Query("sign") String sign);
}
