/*
 * Lists the music widget's design tabs in display order. They are the shared background and font
 * tabs, a tab created with 18 whose builder adds the music-app and show-album items, and the
 * shared background list.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

// 音乐小部件
public class Card2MusicPreview implements DesignTabProvider {
    @Override
    public ContainerFragment[] createTabs(Context context, AppWidget widget) {
        return new ContainerFragment[]{
                PreviewTabs.background(context),
                PreviewTabs.font(context),
                ContainerFragment.create(context, 18, (ViewGroup parent, ContainerFragment.ListenerDispatcher dispatcher) -> {
                    // Items are added in order, so the music app choice sits above the album
                    // setting.
                    parent.addView(new MusicAppItem(dispatcher).createView());
                    parent.addView(new ShowAlbumItem(dispatcher).createView());
                }),
                PreviewTabs.backgroundList(context),
        };
    }
}
