/*
 * A text input row bound to the current widget's feature record: getText reads the stored
 * categories, and setText saves new text at once.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

/**
 * The sentence categories (F.hitokotoType, comma-separated).
 */
public class ProfileDetailItem extends TextInputItem {

    public ProfileDetailItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "设置句子类型（以,分隔）";
    }

    @Override
    public String getText() {
        WidgetFeature target = WidgetDesignActivity.currentWidget.getWidgetFeature();
        return target.getHitokotoType();
    }

    @Override
    public boolean setText(String text) {
        WidgetFeature target = WidgetDesignActivity.currentWidget.getWidgetFeature();
        // The text is stored as typed, with no splitting or trimming, and the method always
        // reports success.
        target.setHitokotoType(text);
        // Saved by id on every edit, so the database follows each change.
        target.update(target.getId());
        return true;
    }
}
