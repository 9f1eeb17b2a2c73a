/*
 * Maps between the stored sign name and a choice value that starts at 1: getValue returns the
 * name's index in SIGNS plus one, and setValue writes SIGNS[value - 1] and saves the feature row.
 * refresh reloads data rather than only redrawing.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

/**
 * The sign of the horoscope (F.constellation), one of the twelve the backend answers for; a new
 * sign fetches its horoscope at once.
 */
public class ConstellationItem extends ChoiceItem {
    public static final String[] SIGNS = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座",
            "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};

    public ConstellationItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "选取星座";
    }

    @Override
    public String[] labels() {
        return SIGNS;
    }

    @Override
    public int[] values() {
        return BackgroundUtils.valuesOf(SIGNS.length);
    }

    @Override
    public int getValue() {
        // 巨蟹座 is at index 3, so the value is 4; a name not in SIGNS, or null, gives indexOf -1 and
        // so a value of 0, which matches no sign.
        return java.util.Arrays.asList(SIGNS).indexOf(WidgetDesignActivity.currentWidget.getWidgetFeature().getConstellation()) + 1;
    }

    @Override
    public void setValue(int value) {
        WidgetFeature target = WidgetDesignActivity.currentWidget.getWidgetFeature();
        // Value 1 stores SIGNS[0]; a value of 0 or above 12 throws ArrayIndexOutOfBoundsException
        // and nothing is saved.
        target.setConstellation(SIGNS[value - 1]);
        target.update(target.getId());
    }

    @Override
    public void refresh() {
        reloadData();
    }
}
