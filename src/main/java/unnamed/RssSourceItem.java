package unnamed;

import android.view.View;
import android.widget.Button;

/**
 * The RSS sources of the widget (F.rssLink): its button opens RssSettingListener's dialog.
 */
public class RssSourceItem extends BaseSettingPanel implements View.OnClickListener {
    public RssSourceItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public int getLayoutId() {
        return R.layout.design_item_button;
    }

    @Override
    public void initView(View root) {
        Button button = root.findViewById(R.id.design_item_button);
        button.setText("设置RSS数据源");
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        new RssSettingListener(this).show();
    }
}
