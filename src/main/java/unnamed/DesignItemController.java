/*
 * Reuses AvatarItem's picking and saving and changes only the field written, by overriding store
 * to set the style's background image path.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

/**
 * The background image of the widget (S.imgBgPath); picking a background colour clears it.
 * Picked and stored as AvatarItem's avatar, in another field.
 */
public class DesignItemController extends AvatarItem {

    public DesignItemController(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "选取背景图片";
    }

    @Override
    protected void store(WidgetStyle widgetStyle, String path) {
        widgetStyle.setImgBgPath(path);
    }
}
