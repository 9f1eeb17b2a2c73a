/*
 * Subclasses get appWidget before any view work, because onCreate runs ahead of onCreateView and
 * onViewCreated. widgetStyle and widgetFeature are filled only when appWidget is non-null, so
 * every subclass must null-check all three. Overriding one hook in the chain cuts off the hooks
 * after it unless the override calls super.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.raccoon.dialogwidget.app.db.AppWidget;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

/**
 * A fragment DialogActivity hosts by class name (no-argument constructor). The widget comes from
 * the arguments' "AW_PROVIDER_WIDGET_DATA"; it is null when none was passed. After the (empty)
 * view is made, the hook runs: initView, which leads to showEditDialog, then onClick.
 */
public abstract class BaseFragment extends Fragment {

    public AppWidget appWidget;
    public WidgetStyle widgetStyle;
    public WidgetFeature widgetFeature;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is checked first because a fragment created without arguments returns
        // null there; a bundle without the key also leaves appWidget null.
        if (getArguments() != null) appWidget = getArguments().getParcelable("AW_PROVIDER_WIDGET_DATA");
        if (appWidget != null) {
            widgetStyle = appWidget.getWidgetStyle();
            widgetFeature = appWidget.getWidgetFeature();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No layout is inflated, so anything the user sees must come from the hooks and not from
        // this view.
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // super runs first, and initView then receives this same empty FrameLayout.
        initView(view);
    }

    public void initView(View view) {
        showEditDialog(view);
    }

    public void showEditDialog(View view) {
        onClick(view);
    }

    public void onClick(View view) {
    }
}
