/*
 * Declares one GET call on a fixed path returning today's constellation response, sending the
 * shared parameter map together with consName and type.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.bean.ConstellationTodayResp;

import java.util.Map;

public interface ConstellationApi {
    @HttpGet("/dialogwidget/juhe/constellation")
    Call<ConstellationTodayResp> getConstellationToday(@ParamMap Map<String, String> params,
                                                             @Param("consName") String consName, @Param("type") String type
    );
}
