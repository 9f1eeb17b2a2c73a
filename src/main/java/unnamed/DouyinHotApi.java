/*
 * Declares a GET call to the douyinhot path, with query parameters taken from the options map.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.bean.DouyinResp;

import java.util.Map;

public interface DouyinHotApi {
    @HttpGet("/dialogwidget/tian/douyinhot")
    Call<DouyinResp> searchDouyinHot(@QueryParamMap Map<String, String> options);
}
