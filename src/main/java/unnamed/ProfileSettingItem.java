/*
 * A two-choice row bound to the current widget feature's updateType, which it reads and saves.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

/**
 * When the sentence changes (F.updateType: 2 only on tap).
 */
public class ProfileSettingItem extends ChoiceItem {

    public ProfileSettingItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "句子更新";
    }

    @Override
    public String[] labels() {
        return new String[]{"自动更新", "点击更新"};
    }

    @Override
    public int[] values() {
        // Paired by index with labels(): 自动更新 stores 0 and 点击更新 stores 2.
        return new int[]{0, 2};
    }

    @Override
    public int getValue() {
        WidgetFeature target = WidgetDesignActivity.currentWidget.getWidgetFeature();
        // Any stored value other than 2, such as 1 or 3, shows as 0, so the row always matches one
        // of values().
        return target.getUpdateType() == 2 ? 2 : 0;
    }

    @Override
    public void setValue(int value) {
        WidgetFeature target = WidgetDesignActivity.currentWidget.getWidgetFeature();
        // Stores the chosen value, 0 or 2, and saves the record by its id.
        target.setUpdateType(value);
        target.update(target.getId());
    }
}
