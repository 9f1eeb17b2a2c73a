/*
 * Settings row with an add button that opens a confirmation dialog for entering a timer phrase,
 * with a TimerDialogListener attached before it is shown.
 */
package unnamed;

import android.view.View;


public class TimerShortcutItem extends BaseSettingPanel implements View.OnClickListener {

  public TimerShortcutItem(ContainerFragment.ListenerDispatcher presenter) {
    super(presenter);
  }

  @Override
  public void onClick(View v) {
    // Only tv_add, wired in bindView, opens the dialog; both button listeners stay null, so
    // dialog.listener is the only handler this code adds.
    if (v.getId() == R.id.tv_add) {
      ConfirmDialog dialog = new ConfirmDialog(presenter.fragment.context);
      TimerDialogListener listener = new TimerDialogListener(this);
      dialog.listener = listener;
      listener.setDialog(dialog.alertDialog);
      AlertController.AlertParams params = dialog.params;
      params.mTitle = "设置计时器短语";
      params.mPositiveButtonText = "确定";
      params.mPositiveButtonListener = null;
      params.mNegativeButtonText = "取消";
      params.mNegativeButtonListener = null;
      dialog.show();
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_add;
  }

  @Override
  public void bindView(View itemView) {
    itemView.findViewById(R.id.tv_add).setOnClickListener(this);
  }
}
