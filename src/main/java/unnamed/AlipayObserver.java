/*
 * Observer that ties a progress dialog to one asynchronous result. The dialog is shown on
 * subscribe and dismissed on completion or error. Errors are printed and shown as a message. For
 * each result map, the memo text is shown, and a status check may then start the account update
 * service.
 */
package unnamed;

import android.app.ProgressDialog;

import com.example.raccoon.dialogwidget.app.service.AccountUpdateService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

import java.util.Map;

public class AlipayObserver implements ResultObserver {

    public final SetMealFragment fragment;
    public final ProgressDialog progressDialog;

    public AlipayObserver(SetMealFragment fragment, ProgressDialog progressDialog) {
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
    public void onNext(Object objM) {
        // Casts the payload to a string-keyed map without checking, so a non-map payload throws
        // ClassCastException. The memo is shown in every case, but only a resultStatus equal to
        // the string "9000" starts the update service with ACTION_CLICK_UPDATE.
        Map<String, Object> maps = (Map<String, Object>) objM;
        String resultStatus = (String) maps.get("resultStatus");
        String result = (String) maps.get("result");
        String resultInfo = (String) maps.get("memo");
        FrameWorkWidget.showMessage(fragment.getContext(), resultInfo);
        if ("9000".equals(resultStatus)) {
            AccountUpdateService.startWithAction(fragment.getContext(), "ACTION_CLICK_UPDATE");
        }
    }
}
