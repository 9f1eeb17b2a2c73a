/*
 * Handles a click by checking in the item whose id the launching activity's intent carries. If
 * LitePal finds no CheckInItem with that uid, a non-cancelable alert offers only an exit button,
 * handled by DialogClickListener with code 1. Otherwise a progress dialog is shown, and the time
 * source, the current time in milliseconds and the item uid go into a task. The task runs on
 * IoScheduler, is mapped through ClickAction, and its result is delivered on MainScheduler to
 * ErrorHandlerObserver, which also holds the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;

import com.example.raccoon.dialogwidget.app.db.CheckInItem;

import org.litepal.LitePal;

public class CheckInClickListener extends BaseFragment {
    public static final int CHECK_IN_MODE;

    static {
        CHECK_IN_MODE = 0;
    }

    @Override
    public void onClick(View view) {
        String checkInItemId=getActivity().getIntent().getStringExtra("APPWIDGET_CHECK_IN_ITEM_ID");
        // A missing extra is replaced by an empty string, so the query always gets a non-null
        // argument.
        CheckInItem checkInItem= LitePal.where("uid = ?",checkInItemId==null?"":checkInItemId).findFirst(CheckInItem.class);
        if (checkInItem==null){
            AlertDialog.Builder builder=new AlertDialog.Builder(getContext());
            // The alert cannot be cancelled, so the user can leave it only through the exit
            // button.
            AlertDialog alertDialog=builder.setCancelable(false)
                    .setTitle("提示")
                    .setMessage("该打卡项不存在，请重试当前操作")
                    .setPositiveButton("退出",new DialogClickListener(this,1)).show();
        }else {
            ProgressDialog progressDialog=new ProgressDialog(getContext());
            BackgroundUtils.showProgressTask(progressDialog,false,"正在打卡...")
                    .withParams(TimeProvider.getInstance(),System.currentTimeMillis(),checkInItem.getUid())
                    .subscribeOn(IoScheduler.INSTANCE)
                    .map(new ClickAction(this))
                    .observeOn(MainScheduler.getInstance())
                    .subscribe(new ErrorHandlerObserver(this,progressDialog));
        }
    }
}
