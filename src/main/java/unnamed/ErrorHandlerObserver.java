/*
 * Drives the progress dialog and the hosting activity from the check-in call's callbacks. The
 * fragment and dialog given at construction are shared by all four callbacks. Both terminal paths,
 * error and completion, dismiss the dialog before ending the task, while onNext only reports and
 * reloads.
 */
package unnamed;

import android.app.ProgressDialog;

import com.example.raccoon.dialogwidget.app.bean.CheckInAddResp;
import com.example.raccoon.dialogwidget.app.service.DataSourceService;
import com.example.raccoon.dialogwidget.widget.checkin.datasource.CheckInDataService;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * Observer of CheckInClickListener's call: shows the progress dialog while it runs, the server's
 * message on a reply (then reloads the widget's check-in data, which redraws it), the reason on an
 * error; either way the dialog closes and the activity's task ends.
 */
public class ErrorHandlerObserver implements ResultObserver<CheckInAddResp> {
    public final BaseFragment fragment;
    public final ProgressDialog progressDialog;

    public ErrorHandlerObserver(BaseFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The dialog opens as soon as the call is subscribed, before any result arrives; the
        // disposable is not kept.
        progressDialog.show();
    }

    @Override
    public void onNext(CheckInAddResp resp) {
        FrameWorkWidget.showMessage(fragment.getContext(), resp.getMsg());
        // The fragment's appWidget tells the check-in data service which widget to reload.
        DataSourceService.startDataSource(fragment.getContext(), CheckInDataService.class, fragment.appWidget, false);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        FrameWorkWidget.showMessage(fragment.getContext(), e.getMessage());
        // The dialog is dismissed before the task ends, so it closes while its window is still
        // attached.
        progressDialog.dismiss();
        fragment.getActivity().finishAndRemoveTask();
    }

    @Override
    public void onComplete() {
        progressDialog.dismiss();
        fragment.getActivity().finishAndRemoveTask();
    }
}
