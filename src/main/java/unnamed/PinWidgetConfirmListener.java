/*
 * Dialog button handler. It records the chosen widget kind, then asks the AppWidgetManager to pin
 * a widget of the provider class that the fragment resolves.
 */
package unnamed;

import android.content.ComponentName;
import android.content.DialogInterface;

import com.example.raccoon.dialogwidget.app.activity.main.MainHomeFragment;
import com.example.raccoon.dialogwidget.app.service.widget.CommonService;

/**
 * "添加到桌面" on the Home tab: as on Discover, the chosen kind is left in
 * CommonService.defaultWidgetType for the new widget, then the launcher is asked to pin one.
 */
public class PinWidgetConfirmListener implements DialogInterface.OnClickListener {
    public final MainHomeFragment fragment;
    public final WidgetType type;

    public PinWidgetConfirmListener(MainHomeFragment fragment, WidgetType type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Must be set before requestPinAppWidget. It is a single static value, so the most
        // recently confirmed choice wins.
        CommonService.defaultWidgetType = type;
        // The provider class comes from the fragment's resolver at click time, and it is combined
        // with the fragment's own context.
        ComponentName provider = new ComponentName(fragment.getContext(), fragment.providerResolver.resolve(fragment.getContext()));
        // Null extras and a null callback mean no confirmation comes back. The call needs API 26
        // or later and a launcher that supports pinning.
        fragment.appWidgetManager.requestPinAppWidget(provider, null, null);
    }
}
