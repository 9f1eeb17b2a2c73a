/*
 * Starts a WeChat sign-in request with the snsapi_userinfo scope when clicked, then closes its
 * activity whether or not the request was sent.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The profile's WeChat row ("(点击绑定)"): binding asks WeChat's sign-in; when WeChat cannot take
 * the request, that is shown as on the pay path. The host closes with no result, so the account
 * stays as it is.
 */
public class ActivateFragment extends BaseFragment {

    @Override
    public void onClick(View view) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // sendReq returns false when WeChat cannot take the request; the long toast goes through
        // showMessage, which posts to the main thread.
        if (!WXAPIFactory.createWXAPI(getContext(), null).sendReq(req)) {
            FrameWorkWidget.showMessage(getContext(), "未能调起微信，请确认已安装微信");
        }
        // The activity finishes in both cases, so a failed send still leaves the screen.
        getActivity().finish();
    }
}
