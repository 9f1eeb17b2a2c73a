/*
 * Observes a check-in request. Subscribing shows the progress dialog. Each item received is cast
 * to CheckInAddResp, its message is shown, and the fragment's request is submitted. Both
 * completion and error dismiss the dialog and finish the host activity, removing its task.
 */
package unnamed;

import android.app.ProgressDialog;

import com.example.raccoon.dialogwidget.app.bean.CheckInAddResp;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

public class CheckInObserver implements ResultObserver {
    public final HostFragment fragment;
    public final ProgressDialog progressDialog;

    public CheckInObserver(HostFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onComplete() {
        progressDialog.dismiss();
        fragment.getActivity().finishAndRemoveTask();
    }

    @Override
    public void onError(Throwable e) {
        // On error, the exception message is shown before the dialog is dismissed. This path ends
        // the same way as onComplete.
        e.printStackTrace();
        FrameWorkWidget.showMessage(fragment.getContext(), e.getMessage());
        progressDialog.dismiss();
        fragment.getActivity().finishAndRemoveTask();
    }

    @Override
    public void onSubscribe(Disposable d) {
        progressDialog.show();
    }

    @Override
    public void onNext(Object obj) {
        // The cast assumes every item emitted is a CheckInAddResp; any other type throws a
        // ClassCastException here.
        CheckInAddResp resp = (CheckInAddResp) obj;
        FrameWorkWidget.showMessage(fragment.getContext(), resp.getMsg());
        FrameWorkWidget.submitRequest(fragment.getContext(), fragment.request);
    }
}
