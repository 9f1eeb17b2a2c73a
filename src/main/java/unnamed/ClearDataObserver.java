package unnamed;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * Receives the result of a data-clearing task. onNext shows a toast with the number of cleared
 * entries. onComplete refreshes the fragment and onError shows the error message, and both then
 * dismiss the progress dialog.
 */
public class ClearDataObserver implements ResultObserver {
    public final HostFragment fragment;
    public final ProgressDialog progressDialog;

    public ClearDataObserver(HostFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onComplete() {
        fragment.refresh();
        progressDialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        FrameWorkWidget.showMessage(fragment.getActivity(),e.getMessage());
        progressDialog.dismiss();
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        // The emitted value must be an Integer count, or the cast throws ClassCastException.
        int count=(int)o;
        Toast.makeText(fragment.getActivity(),"已清理"+count+"条数据",Toast.LENGTH_SHORT).show();
    }
}
