/*
 * A show-or-hide choice for the album cover, stored on the feature row of the current design
 * widget.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

/**
 * Whether the album cover shows (F.showAlbum: 0 shown, 1 hidden).
 */
public class ShowAlbumItem extends ChoiceItem {
    public ShowAlbumItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "专辑封面";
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
        // Nonzero values fold into 1, so an unexpected stored number still maps to one of the two
        // labels.
        return WidgetDesignActivity.currentWidget.getWidgetFeature().getShowAlbum() == 0 ? 0 : 1;
    }

    @Override
    public void setValue(int value) {
        WidgetFeature feature = WidgetDesignActivity.currentWidget.getWidgetFeature();
        feature.setShowAlbum(value);
        // Saved at once under the row's own id; no separate save step follows.
        feature.update(feature.getId());
    }
}
