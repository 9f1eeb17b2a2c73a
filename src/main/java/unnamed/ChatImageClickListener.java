/*
 * Dialog click handler that stores a chosen image path on the other side's chat data of the widget
 * being designed, saves it and asks the host to redraw.
 */
package unnamed;

import android.content.DialogInterface;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.LeftChatData;

import java.util.Objects;

public class ChatImageClickListener implements DialogInterface.OnClickListener {

    public final String imagePath;
    public final ImageSettingHost host;

    public ChatImageClickListener(ImageSettingHost host, String imagePath) {
        this.host = host;
        this.imagePath = imagePath;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A null host fails here, before any data is changed or saved.
        Objects.requireNonNull(host);
        // The pressed button is not checked, so any click applies the path.
        LeftChatData c = WidgetDesignActivity.currentWidget.getWidgetFeature().getOtherChatData();
        c.setImgPath(imagePath);
        c.update(c.getId());
        host.refreshView();
    }
}
