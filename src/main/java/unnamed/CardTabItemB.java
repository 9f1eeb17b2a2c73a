package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.example.raccoon.dialogwidget.app.activity.MultipleAppActivity;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;

/**
 * The apps the widget lists (PickApps), picked in MultipleAppActivity, which saves them and
 * redraws the widget.
 */
public class CardTabItemB extends BaseSettingPanel implements View.OnClickListener {

    public CardTabItemB(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public int getLayoutId() {
        return R.layout.design_item_button;
    }

    @Override
    public void initView(View root) {
        Button button = root.findViewById(R.id.design_item_button);
        button.setText("选取APP");
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getContext(), MultipleAppActivity.class);
        intent.putExtra("AW_PROVIDER_WIDGET_DATA", WidgetDesignActivity.currentWidget);
        getContext().startActivity(intent);
    }
}
