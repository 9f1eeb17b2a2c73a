/*
 * Design choice bound to one bit of the current widget's hot-type flag. Reading tests the bit;
 * writing sets or clears it and saves the feature row.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

/**
 * Shows or hides one hot list of the all-in-one card: a set bit of F.pickHotTypeFlag hides it
 * (bit 0 Weibo, 1 Douyin, 2 Baidu).
 */
public class HotTypeItem extends ChoiceItem {
    public final int bit;
    public final String name;

    public HotTypeItem(ListenerDispatcher dispatcher, int bit, String name) {
        super(dispatcher);
        this.bit = bit;
        this.name = name;
    }

    @Override
    public String label() {
        return name;
    }

    @Override
    public String[] labels() {
        return new String[]{"显示", "隐藏"};
    }

    @Override
    public int[] values() {
        return new int[]{0, 1};
    }

    @Override
    public int getValue() {
        return DensityUtils.isBitSet(WidgetDesignActivity.currentWidget.getWidgetFeature().getPickHotTypeFlag(), bit) ? 1 : 0;
    }

    @Override
    public void setValue(int value) {
        WidgetFeature feature = WidgetDesignActivity.currentWidget.getWidgetFeature();
        int flag = feature.getPickHotTypeFlag();
        // Only this item's bit changes. With flag 0b101 and bit 1, value 1 gives 0b111; with bit
        // 2, value 0 gives 0b001. Any value other than 1 clears the bit.
        feature.setPickHotTypeFlag(value == 1 ? flag | (1 << bit) : flag & ~(1 << bit));
        feature.update(feature.getId());
    }
}
