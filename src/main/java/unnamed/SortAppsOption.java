/*
 * Settings panel with one clickable row that opens SortMultipleAppActivity for the current widget.
 * When ClickGuard.check allows it, the click passes the widget as the "AW_PROVIDER_WIDGET_DATA"
 * extra.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.SortMultipleAppActivity;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;

public class SortAppsOption extends BaseSettingPanel implements View.OnClickListener {
    public SortAppsOption(ContainerFragment.ListenerDispatcher listenerDispatcher) {
        super(listenerDispatcher);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_box_sort_option;
    }

    @Override
    public void initView(View itemView) {
        itemView.findViewById(R.id.seekBarSelf).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // When the guard returns false the click is ignored and no activity starts.
        if (ClickGuard.check(container.getContext())) {
            Context context = getContext();
            intent = new Intent(getContext(), SortMultipleAppActivity.class);
            intent.putExtra("AW_PROVIDER_WIDGET_DATA", WidgetDesignActivity.currentWidget);
            context.startActivity(intent);
        }
    }
}
