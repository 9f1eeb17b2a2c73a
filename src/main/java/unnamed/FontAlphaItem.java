/*
 * Slider for the alpha of the font colour in the widget being designed. Its constructor adds it to
 * the dispatcher's listeners, so a value dispatched under "font_color_alpha" moves the slider.
 * applyAlpha rewrites the stored font colour through Utils.withAlpha, saves the style by its id
 * and refreshes the view. getAlpha returns Utils.parseColor of the stored colour.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

public class FontAlphaItem extends SliderSettingBase {
    public FontAlphaItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
        dispatcher.listeners.add(this);
    }

    @Override
    public void onSettingChanged(String key, Object val) {
        if(key.equals("font_color_alpha")){
            // The dispatched value must be an Integer, or the cast throws ClassCastException.
            int i=(Integer)val;
            slider.setProgress(i);
        }
    }

    @Override
    public void applyAlpha(int alpha) {
        WidgetStyle style = WidgetDesignActivity.currentWidget.getWidgetStyle();
        String fontColor=style.getFontColor();
        // The current colour is read first so that withAlpha can combine it with the new alpha
        // before it is stored.
        style.setFontColor(Utils.withAlpha(fontColor,alpha));
        style.update(style.getId());
        refreshView();
    }

    @Override
    public int getAlpha() {
        String fontColor=WidgetDesignActivity.currentWidget.getWidgetStyle().getFontColor();
        return Utils.parseColor(fontColor);
    }
}
