/*
 * Settings panel whose two-button toggle group picks the current widget style's image display
 * mode, stored as 0 for show-all and 1 for the other button. Binding checks the button matching
 * the stored mode. Each new check saves the mode and refreshes the preview.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;
import com.google.android.material.button.MaterialButtonToggleGroup;

public class ImageShowToggleSetting extends BaseSettingPanel
        implements MaterialButtonToggleGroup.OnButtonCheckedListener {

    public ImageShowToggleSetting(ContainerFragment.ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public int getLayoutId() {
        return R.layout.side_design_image_show_view;
    }

    @Override
    public void bindViews(View view) {
        MaterialButtonToggleGroup toggleButtonItem =
                view.findViewById(R.id.mtbg_display_mode);
        int imgShow = WidgetDesignActivity.currentWidget.getWidgetStyle()
                .getImgShow();
        // Any stored value other than 0 selects mtb_show_internal; for example, both 1 and 2 check
        // it.
        toggleButtonItem.check(0 == imgShow ?
                R.id.mtb_show_all : R.id.mtb_show_internal);
        // The listener is added after the initial check, so binding does not save or refresh.
        toggleButtonItem.addOnButtonCheckedListener(this);
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // The group also reports the button being unchecked when the selection moves. Skipping
        // those events means each switch saves once.
        if(!isChecked)
            return;

        int showMode = checkedId == R.id.mtb_show_all ? 0 : 1;
        WidgetStyle widgetStyle = WidgetDesignActivity.currentWidget.getWidgetStyle();
        widgetStyle.setImgShow(showMode);
        widgetStyle.update(widgetStyle.getId());
        refreshPreview();
    }
}
