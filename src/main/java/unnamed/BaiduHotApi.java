/*
 * Retrofit endpoint that fetches the hot list and sends the caller's authorization value as a
 * header.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.bean.BaiduHotRespBody;

import retrofit2.http.GET;
import retrofit2.http.Header;

public interface BaiduHotApi {
    @GET("/dialogwidget/baidu/hot")
    Call<BaiduHotRespBody> hotList(@Header("Authorization") String authorization);
}
