/*
 * Design-item base that inflates its layout once, can wrap it in a title row, and turns saves into
 * local broadcasts. A subclass supplies the layout through getLayoutId or getLayoutResId and fills
 * the view in the bind hooks. Every builder and title alias funnels into createView() or
 * createView(String), so the hooks run exactly once per instance. All four dispatcher fields hold
 * the same object, and context, permissions and the picture picker all go through it. The many
 * refresh and notify names collapse into just two broadcast actions.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Base of the design items: one row of a design tab, bound to the tab's dispatcher.
 * The layout hook is getLayoutId() (getLayoutResId() is its alias), the view hooks initView /
 * bindView / bindViews(View root), called in that order after inflation; the builders build() / createView() / getView() and, with a title row,
 * build / createView / buildWithTitle / withTitle / withLabel / setTitle(String); the refresh
 * after a save is refresh() (redraws the widget; every other refresh name calls it) and
 * reloadData() (reloads the widget's data; notifyWidgetChanged() calls it).
 */
public abstract class BaseSettingPanel implements ActivityResultListener {
    public ListenerDispatcher dispatcher;
    public ListenerDispatcher holder;
    public ListenerDispatcher presenter;
    /**
     * These are aliases of dispatcher; reassigning one field leaves the others pointing at the
     * original object.
     */
    public ListenerDispatcher outer;
    /** The inflated item; rootView and container are the same view. */
    public View view;
    public View rootView;
    public View container;
    /** The title row wrapping view, once a titled builder ran. */
    public View titledView;
    public TextView titleView;

    public BaseSettingPanel(ListenerDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        this.holder = dispatcher;
        this.presenter = dispatcher;
        this.outer = dispatcher;
    }

    public int getLayoutId() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        // 0 is not a resource id, so a subclass must override this method or getLayoutId before
        // createView runs, or inflation fails.
        return 0;
    }

    public void initView(View root) {
    }

    public void bindView(View root) {
    }

    public void bindViews(View root) {
    }

    public View createView() {
        // The null check makes this idempotent: later calls return the same view and skip the
        // hooks.
        if (view == null) {
            // Inflating against a throwaway FrameLayout with attachToRoot false gives the root
            // layout params from its XML without attaching it, so any parent can take it.
            view = LayoutInflater.from(getContext()).inflate(getLayoutId(), new FrameLayout(getContext()), false);
            rootView = view;
            container = view;
            // The hooks run in this fixed order on the same root, after rootView and container are
            // set, so each hook can read those fields.
            initView(view);
            bindView(view);
            bindViews(view);
        }
        return view;
    }

    public View build() {
        return createView();
    }

    public View getView() {
        return createView();
    }

    /** The item under a title row; called again, it only changes the title. */
    public View createView(String title) {
        if (titledView == null) {
            // The title row is inflated only once; its root is cast to ViewGroup and the item view
            // is appended as its last child.
            titledView = LayoutInflater.from(getContext()).inflate(R.layout.design_item_title, new FrameLayout(getContext()), false);
            titleView = titledView.findViewById(R.id.design_item_title);
            ((ViewGroup) titledView).addView(createView());
        }
        // This line runs on every call, so a later call with another title only renames the row;
        // null shows empty text.
        titleView.setText(title);
        return titledView;
    }

    public View build(String title) {
        return createView(title);
    }

    public View buildWithTitle(String title) {
        return createView(title);
    }

    public View withTitle(String title) {
        return createView(title);
    }

    public View withLabel(String title) {
        return createView(title);
    }

    public View setTitle(String title) {
        return createView(title);
    }

    public Context getContext() {
        return dispatcher.getContext();
    }

    public Context getHostContext() {
        return dispatcher.getContext();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Redraws the widget and, through the design screen, its preview. */
    public void refresh() {
        send("ACTION_APPWIDGET_UPDATE_REMOTE_VIEW");
    }

    /** Reloads the widget's data (a new source or range). */
    public void reloadData() {
        send("ACTION_APPWIDGET_UPDATE_DATA");
    }

    public void send(String action) {
        // LocalBroadcastManager delivers only to receivers registered inside this process, and the
        // intent carries nothing but the action.
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent(action));
    }

    public void refreshPreview() {
        refresh();
    }

    public void refreshWidget() {
        refresh();
    }

    public void refreshView() {
        refresh();
    }

    public void notifyChange() {
        refresh();
    }

    public void notifyChanged() {
        refresh();
    }

    public void notifySettingChanged() {
        refresh();
    }

    public void notifyStyleChanged() {
        refresh();
    }

    public void updatePreview() {
        refresh();
    }

    public void refreshSlider() {
        refresh();
    }

    public void refreshPanel() {
        refresh();
    }

    public void notifyWidgetChanged() {
        reloadData();
    }

    /** Asks for one permission through the tab's fragment; granted at once answers at once. */
    public void requestPermission(PermissionCallback callback, String permission) {
        // When the permission is already granted, the callback is answered synchronously with a
        // one-element granted list and an empty denied list, and the system dialog is skipped.
        if (ContextCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionResult(true, new ArrayList<>(Collections.singletonList(permission)), new ArrayList<>());
            return;
        }
        // Only one pending callback is held, so a second request made before the first is answered
        // replaces it; 0x0501 (1281) is the request code the system returns with the result.
        dispatcher.permissionCallback = callback;
        dispatcher.getFragment().requestPermissions(new String[]{permission}, 0x0501);
    }

    /** An image picker opened from the tab's fragment; the picked file goes through the compress engine. */
    public PictureSelectionModel pictureSelector() {
        // The picker is limited to images, loads them through ImageEngine and has compression
        // turned on; the caller adds any further options and starts it.
        return PictureSelector.create(dispatcher.getFragment()).openGallery(PictureMimeType.ofImage())
                .imageEngine(new ImageEngine()).isCompress(true);
    }
}
