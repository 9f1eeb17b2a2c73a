/*
 * Settings row whose button opens a confirmation dialog for editing the display rule, an
 * expression in which %d marks where a number goes. A RuleDialogListener is attached to the dialog
 * before it is shown.
 */
package unnamed;

import android.view.View;


public class RuleDialogItem extends BaseSettingPanel implements View.OnClickListener {

    public RuleDialogItem(ContainerFragment.ListenerDispatcher presenter) {
        super(presenter);
    }

    @Override
    public void onClick(View v) {
        // Only the rule button, wired in bindView, opens the dialog.
        if (v.getId() == R.id.rule_button) {
            ConfirmDialog dialog = new ConfirmDialog(presenter.fragment.context);
            AlertController.AlertParams params = dialog.params;
            params.mTitle = "设置显示规则";
            params.mMessage = "表达式：今日喝水次数：%d\n" +
                    "效  果：今日喝水次数：5";
            RuleDialogListener listener = new RuleDialogListener(this);
            dialog.listener = listener;
            listener.setDialog(dialog.alertDialog);
            AlertController.AlertParams buttonParams = dialog.params;
            buttonParams.mPositiveButtonText = "确定";
            // The three button listeners are null here, so dialog.listener is the only handler
            // this code attaches.
            buttonParams.mPositiveButtonListener = null;
            buttonParams.mNeutralButtonText = "插入%d";
            buttonParams.mNeutralButtonListener = null;
            buttonParams.mNegativeButtonText = "重置";
            buttonParams.mNegativeButtonListener = null;
            dialog.show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_layout_buttons;
    }

    @Override
    public void bindView(View itemView) {
        itemView.findViewById(R.id.rule_button).setOnClickListener(this);
    }
}
