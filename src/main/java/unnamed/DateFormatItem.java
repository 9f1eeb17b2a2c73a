/*
 * Offers four fixed patterns and stores the chosen pattern's text, not its index, in the feature;
 * getValue recovers the index by looking the text up.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

/**
 * Ready-made date and time formats for the clock (F.clockFormat); TimeFormatItem takes any.
 */
public class DateFormatItem extends ChoiceItem {
    public static final String[] FORMATS = {"MM/dd HH:mm", "yyyy-MM-dd HH:mm", "MM月dd日 HH:mm", "HH:mm"};

    public DateFormatItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "日期格式";
    }

    @Override
    public String[] labels() {
        return FORMATS;
    }

    @Override
    public int[] values() {
        // Each value equals its index into FORMATS, which setValue relies on when it reads
        // FORMATS[value].
        return new int[]{0, 1, 2, 3};
    }

    @Override
    public int getValue() {
        String format = WidgetDesignActivity.currentWidget.getWidgetFeature().getClockFormat();
        int index = java.util.Arrays.asList(FORMATS).indexOf(format);
        // A stored format not in FORMATS, or null, shows as choice 0, "MM/dd HH:mm"; saving that
        // choice would replace the stored format.
        return index < 0 ? 0 : index;
    }

    @Override
    public void setValue(int value) {
        WidgetFeature target = WidgetDesignActivity.currentWidget.getWidgetFeature();
        target.setClockFormat(FORMATS[value]);
        target.update(target.getId());
    }
}
