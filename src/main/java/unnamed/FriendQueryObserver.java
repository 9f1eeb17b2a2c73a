/*
 * Drives the UI around a friend lookup request. The progress dialog is shown on subscribe and
 * dismissed on completion or error. An error also prints its stack trace and toasts its message. A
 * response with matches opens a single-choice dialog of nicknames, handled by
 * FriendChoiceListener. A response with none shows a toast instead.
 */
package unnamed;

import android.app.ProgressDialog;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.app.bean.QueryUserResp;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

public class FriendQueryObserver implements ResultObserver {
    public final FriendPresenter presenter;
    public final ProgressDialog progressDialog;

    public FriendQueryObserver(FriendPresenter presenter, ProgressDialog progressDialog) {
        this.presenter = presenter;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onComplete() {
        progressDialog.dismiss();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        progressDialog.dismiss();
        FrameWorkWidget.showToast(presenter.getContext(), e.getMessage());
    }

    @Override
    public void onSubscribe(SubscriptionHandle d) {
        progressDialog.show();
    }

    @Override
    public void onNext(Object response) {
        // Any other response type throws ClassCastException here.
        QueryUserResp queryUserResp = (QueryUserResp) response;
        if (queryUserResp.getTotal() != 0) {
            // let the user pick one of the matching nicknames
            String[] nicks = new String[queryUserResp.getRows().size()];
            // nicks[i] comes from rows[i], so a picked index maps straight back into the response
            // rows passed to FriendChoiceListener.
            for (int i = 0; i < queryUserResp.getRows().size(); i++) {
                nicks[i] = queryUserResp.getRows().get(i).getUserNick();
            }
            // Built on the dispatcher's context; checked item -1 starts with nothing selected, and
            // cancel just closes.
            new AlertDialog.Builder(presenter.dispatcher.getContext())
                    .setTitle("相关好友")
                    .setSingleChoiceItems(nicks, -1, new FriendChoiceListener(presenter, queryUserResp))
                    .setNegativeButton("取消", null)
                    .show();
        } else {
            FrameWorkWidget.showToast(presenter.getContext(), "不存在相关用户");
        }
    }
}
