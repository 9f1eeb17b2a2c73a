/*
 * Widget adapter that passes its WidgetRun straight to BaseWidgetAdapter, adding nothing.
 */
package unnamed;

public class WidgetItemAdapter extends BaseWidgetAdapter {

    public WidgetItemAdapter(WidgetRun widgetRun) {
        super(widgetRun);
    }

}
