/*
 * Setting item that opens the music app picker and saves the chosen package name on the current
 * widget's feature record.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.MusicAppActivity;
import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;

/**
 * The music app whose playback the widget shows and controls (F.musicAppPkgName), picked in
 * MusicAppActivity (media-button apps first).
 */
public class MusicAppItem extends AppPickItem {
    public MusicAppItem(ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String label() {
        return "选取音乐APP";
    }

    @Override
    public void onClick(View v) {
        // This item becomes the receiver before the picker starts, so the result comes back here
        // and not to an earlier item.
        dispatcher.setResultReceiver(this);
        dispatcher.getFragment().startActivityForResult(new Intent(getContext(), MusicAppActivity.class), REQUEST_PICK_APP);
    }

    @Override
    public void setPackageName(String packageName) {
        WidgetFeature feature = WidgetDesignActivity.currentWidget.getWidgetFeature();
        feature.setMusicAppPkgName(packageName);
        // The change is saved at once with update by id.
        feature.update(feature.getId());
    }
}
