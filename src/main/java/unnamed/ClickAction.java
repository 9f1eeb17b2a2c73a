/*
 * apply makes one blocking request per call. It checks for a token, builds a new client against
 * TimeProvider.BASE_URL, sends TimeProvider's shared params with the uid and time, and turns any
 * failure into an IOException carrying a message for the user.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.bean.CheckInAddResp;

import java.io.IOException;
import java.util.Map;

import io.reactivex.functions.Function;

/**
 * The check-in call of CheckInClickListener, run on the IO scheduler: params are
 * (TimeProvider, time in ms, item uid); it posts them with the account token to the backend's
 * checkin/add and yields the reply, or fails with the reason.
 */
public class ClickAction implements Function<Object[], CheckInAddResp> {
    public final BaseFragment fragment;

    public ClickAction(BaseFragment fragment) {
        this.fragment = fragment;
    }

    /** The backend's check-in path. */
    public interface CheckInApi {
        @HttpGet("/dialogwidget/checkin/add")
        Call<CheckInAddResp> add(@ParamMap Map<String, String> params, @Param("uid") String uid, @Param("time") long time);
    }

    @Override
    public CheckInAddResp apply(Object[] params) throws Exception {
        // A null or empty token stops the call here, before any client is built, so no request
        // goes out.
        if (TimeProvider.getToken() == null || TimeProvider.getToken().isEmpty()) {
            throw new IOException("请登录账户");
        }
        ApiClient.Builder builder = new ApiClient.Builder();
        builder.baseUrl(TimeProvider.BASE_URL);
        CheckInApi api = builder.build().create(CheckInApi.class);
        // The casts assume params[1] is a Long and params[2] a String; other types throw
        // ClassCastException.
        Response<CheckInAddResp> response = api.add(TimeProvider.getParams(), (String) params[2], (Long) params[1]).execute();
        if (response.raw.code != 200 || response.body == null) {
            throw new IOException("打卡失败（" + response.raw.message + "）");
        }
        return response.body;
    }
}
