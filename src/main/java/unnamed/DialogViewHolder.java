/*
 * Immutable holder for a dialog layout's views: the outer container, title, content area, button
 * row, and the confirm and cancel buttons.
 */
package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 持有布局中各视图的引用。
 */
public final class DialogViewHolder {
    public final LinearLayout container;
    public final TextView titleView;
    public final Button confirmButton;
    public final LinearLayout contentLayout;
    public final LinearLayout buttonRow;
    public final Button cancelButton;

    public DialogViewHolder(LinearLayout container, TextView titleView, Button confirmButton,
                            LinearLayout contentLayout, LinearLayout buttonRow,
                            Button cancelButton, LinearLayout buttonContainer) {
        // Every reference is fixed at construction, so callers reach the same view objects for the
        // holder's whole lifetime.
        this.container = container;
        this.titleView = titleView;
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
        this.buttonRow = buttonRow;
        this.cancelButton = cancelButton;
    }
}
