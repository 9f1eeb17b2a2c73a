/*
 * Declares one call bound to the today_on_history path; its map argument is annotated as query
 * parameters, and it returns a Call of TodayOnHistoryResp.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.bean.TodayOnHistoryResp;

import java.util.Map;

public interface TodayOnHistoryApi {
    @GetRequest("/dialogwidget/juhe/today_on_history")
    Call<TodayOnHistoryResp> fetchTodayOnHistory(@QueryParams Map<String, String> params);
}
