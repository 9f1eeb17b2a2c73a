package unnamed;

import android.app.ProgressDialog;

import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Like AlipayObserver for WeChat: the progress dialog stays open from subscribe until completion or
 * error, and the pay request is handed to WeChat; when WeChat cannot take it, that is shown.
 */
public class WechatPayObserver implements ResultObserver {

    public final SetMealFragment fragment;
    public final ProgressDialog progressDialog;

    public WechatPayObserver(SetMealFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onComplete() {
        progressDialog.dismiss();
    }

    @Override
    public void onError(Throwable throwable) {
        progressDialog.dismiss();
        throwable.printStackTrace();
        FrameWorkWidget.showMessage(fragment.getContext(), throwable.getMessage());
    }

    @Override
    public void onSubscribe(DisposableHandle disposable) {
        progressDialog.show();
    }

    @Override
    public void onNext(Object objReq) {
        PayReq req = (PayReq) objReq;
        IWXAPI api = WXAPIFactory.createWXAPI(fragment.getContext(), req.appId);
        if (!api.sendReq(req)) {
            FrameWorkWidget.showMessage(fragment.getContext(), "未能调起微信支付，请确认已安装微信");
        }
    }
}
