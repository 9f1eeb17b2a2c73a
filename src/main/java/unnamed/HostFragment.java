/*
 * Base for check-in dialogs; it keeps the widget a subclass acts on and leaves redrawing to
 * refresh.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.example.raccoon.dialogwidget.app.db.AppWidget;

/**
 * A check-in dialog hosted by DialogActivity. request is the widget it acts for, redrawn after a
 * check-in (CheckInObserver) and after its data changes; refresh shows the new data.
 */
public abstract class HostFragment extends BaseFragment {

    public AppWidget request;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // request stays null until onCreate has copied appWidget from the base fragment.
        request = appWidget;
    }

    public abstract void refresh();
}
