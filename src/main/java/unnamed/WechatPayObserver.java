/*
 * Ends the WeChat pay chain. Each emitted PayReq is sent through a WeChat API object created for
 * that request's appId, and if the send is refused a message is shown. The progress dialog and
 * error handling come from AlipayObserver.
 */
package unnamed;

import android.app.ProgressDialog;

import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * AlipayObserver's progress dialog and errors for WeChat: the pay request is handed to WeChat; when
 * WeChat cannot take it, that is shown.
 */
public class WechatPayObserver extends AlipayObserver {

    public WechatPayObserver(SetMealFragment fragment, ProgressDialog progressDialog) {
        super(fragment, progressDialog);
    }

    @Override
    public void onNext(Object objReq) {
        PayReq req = (PayReq) objReq;
        // A new API object is created for every request, using the appId the backend returned.
        IWXAPI api = WXAPIFactory.createWXAPI(fragment.getContext(), req.appId);
        // sendReq returns false when the request cannot be handed to WeChat. A true result only
        // means it was passed on, not that the payment went through.
        if (!api.sendReq(req)) {
            FrameWorkWidget.showMessage(fragment.getContext(), "未能调起微信支付，请确认已安装微信");
        }
    }
}
