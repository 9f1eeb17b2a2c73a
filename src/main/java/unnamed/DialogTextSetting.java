/*
 * Settings panel with one button that opens a text-entry confirmation dialog. The click builds the
 * dialog, attaches a text-input content to the dialog's view holder, sets the title and button
 * labels, then shows it.
 */
package unnamed;

import android.view.View;

public class DialogTextSetting extends BaseSettingPanel implements View.OnClickListener {

    public DialogTextSetting(ContainerFragment.ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public int getLayoutId() {
        return R.layout.side_design_dialog_text;
    }

    @Override
    public void bindViews(View view) {
        view.findViewById(R.id.btn_dialog_text)
                .setOnClickListener(DialogTextSetting.this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.btn_dialog_text: {
                ConfirmDialog confirmDialog = new ConfirmDialog(outer.context);
                TextInputContent content = new TextInputContent(this);
                confirmDialog.content = content;
                // The content is assigned and attached to the holder before show, so it is in
                // place when the dialog first displays.
                content.attach(confirmDialog.holder);

                // The title reads "set text"; the positive and negative labels read "confirm" and
                // "cancel".
                confirmDialog.params.mTitle = "设置文本";
                confirmDialog.params.mPositiveButtonText = "确定";
                // Both button listeners are null, so this panel adds no handler to either button.
                confirmDialog.params.mPositiveButtonListener = null;
                confirmDialog.params.mNegativeButtonText = "取消";
                confirmDialog.params.mNegativeButtonListener = null;

                confirmDialog.show();
            }
        }
    }
}
