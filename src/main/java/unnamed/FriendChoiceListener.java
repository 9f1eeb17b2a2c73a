/*
 * Handles a click in a friend list dialog built from a query response. The clicked index picks a
 * row, and its nickname is stored through the presenter and shown again.
 */
package unnamed;

import android.content.DialogInterface;

import com.example.raccoon.dialogwidget.app.bean.QueryUserResp;

/**
 * The friend picked from a query's result becomes the chat friend (its nickname).
 */
public class FriendChoiceListener implements DialogInterface.OnClickListener {
    public final FriendPresenter presenter;
    public final QueryUserResp resp;

    public FriendChoiceListener(FriendPresenter presenter, QueryUserResp resp) {
        this.presenter = presenter;
        this.resp = resp;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the row's position, so the dialog's items must follow the order of
        // resp.getRows().
        presenter.setText(resp.getRows().get(which).getUserNick());
        presenter.refresh();
        dialog.dismiss();
    }
}
