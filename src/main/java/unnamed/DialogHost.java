package unnamed;

import android.view.View;
import android.widget.Button;

/**
 * The text beside the site logo (F.pSiteLeftText), typed in a ConfirmDialog that
 * SiteLeftTextDialogListener saves.
 */
public class DialogHost extends BaseSettingPanel implements View.OnClickListener {

    public DialogHost(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public int getLayoutId() {
        return R.layout.design_item_button;
    }

    @Override
    public void initView(View root) {
        Button button = root.findViewById(R.id.design_item_button);
        button.setText("设置文本");
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        ConfirmDialog dialog = new ConfirmDialog(getHostContext());
        dialog.params.mTitle = "设置文本";
        dialog.params.mPositiveButtonText = "确定";
        dialog.params.mNegativeButtonText = "取消";
        dialog.listener = new SiteLeftTextDialogListener(this);
        dialog.show();
    }
}
