/*
 * A slider row for the avatar padding on the current widget's style, saved to the database on
 * every value change.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

/**
 * The avatar's padding in dp (S.imgPadding).
 */
public class AvatarSizeItem extends SeekValueItem {

    public AvatarSizeItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "头像边距";
    }

    @Override
    public int max() {
        // The slider's top value, 30 dp.
        return 30;
    }

    @Override
    public int getValue() {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        return target.getImgPadding();
    }

    @Override
    public void setValue(int value) {
        WidgetStyle target = WidgetDesignActivity.currentWidget.getWidgetStyle();
        target.setImgPadding(value);
        target.update(target.getId());
    }
}
