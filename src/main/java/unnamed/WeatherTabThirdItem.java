package unnamed;

import android.view.View;
import android.widget.Button;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

/**
 * Fetches the weather now, past the ten-minute cache (F.weatherUpdateTime cleared).
 */
public class WeatherTabThirdItem extends BaseSettingPanel implements View.OnClickListener {

    public WeatherTabThirdItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public int getLayoutId() {
        return R.layout.design_item_button;
    }

    @Override
    public void initView(View root) {
        Button button = root.findViewById(R.id.design_item_button);
        button.setText("立即更新天气");
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        WidgetFeature target = WidgetDesignActivity.currentWidget.getWidgetFeature();
        target.setWeatherUpdateTime(0);
        target.update(target.getId());
        reloadData();
    }
}
