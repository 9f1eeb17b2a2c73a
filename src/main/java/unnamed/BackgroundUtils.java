/*
 * All the row builders end in the same two rows: the shape row on the first dispatcher and the
 * gravity row on the second. Some builders add one row of their own first. The lookups map a style
 * or alignment id to its stored digit name, its layout or its view id, and unknown alignments fall
 * back to the start views.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.ViewGroup;

/**
 * The tab-27 rows of the design screen (the widget's shape and where a square widget sits) under
 * the names the providers use, and the style tables the widget views read: style ids 1..5, each
 * named by the digit its WidgetStyle field stores ("0".."4"), with the bubble and chip layouts of
 * AppUtils and, for the sentence card, one text and one author view per alignment; and the
 * progress dialog of the check-in call.
 */
public class BackgroundUtils {

    public static void addBackgroundItems(ListenerDispatcher d1, ViewGroup group, ListenerDispatcher d2) {
        // The order of these calls sets the order of the rows on screen; only ShapeGravityItem
        // uses d2.
        group.addView(new ShapeItem(d1).createView());
        group.addView(new ShapeGravityItem(d2).createView());
    }

    public static void addSizeItems(ListenerDispatcher d1, ViewGroup group, ListenerDispatcher d2) {
        addBackgroundItems(d1, group, d2);
    }

    public static void addViews(ListenerDispatcher d1, ViewGroup group, ListenerDispatcher d2) {
        addBackgroundItems(d1, group, d2);
    }

    /** The constellation's: its sign, then the shape rows. */
    public static void addBackgroundViews(ListenerDispatcher d1, ViewGroup group, ListenerDispatcher d2) {
        // The sign row shares d1 with the shape row.
        group.addView(new ConstellationItem(d1).createView());
        addBackgroundItems(d1, group, d2);
    }

    /** The quick-start kinds': their items, then the shape rows. */
    public static void addSettingViews(ListenerDispatcher d1, ViewGroup group, ListenerDispatcher d2) {
        group.addView(new QuickStartPickItem(d1).createView());
        addBackgroundItems(d1, group, d2);
    }

    public static void addItems(ListenerDispatcher d1, ViewGroup group, ListenerDispatcher d2) {
        addBackgroundItems(d1, group, d2);
    }

    /** The ids 1..count. */
    public static int[] valuesOf(int count) {
        // valuesOf(3) gives {1, 2, 3}. A count of 0 gives an empty array, and a negative count
        // throws NegativeArraySizeException.
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** The stored index of id k (k - 1). */
    public static int toTabIndex(int id) {
        // Id 1 becomes index 0 and id 5 becomes index 4; there is no range check.
        return id - 1;
    }

    /**
     * This and the next two methods each return a new array of the five style ids, so callers may
     * change it.
     */
    public static int[] ids() {
        return valuesOf(5);
    }

    public static int[] allIds() {
        return valuesOf(5);
    }

    public static int[] backgroundIds() {
        return valuesOf(5);
    }

    public static String directionName(int id) {
        // This and the next two methods give the same digit string for a given id.
        return AppUtils.toDigitStringA(id);
    }

    public static String nameOf(int id) {
        return AppUtils.toDigitStringA(id);
    }

    public static String backgroundName(int id) {
        return AppUtils.toDigitStringA(id);
    }

    /** The bubble layout of style id. */
    public static int getLayoutRes(int id) {
        return AppUtils.getLayoutRes(id);
    }

    /** The chip layout of style id. */
    public static int layoutOf(int id) {
        return AppUtils.getBackgroundRes(id);
    }

    public static int backgroundLayout(int id) {
        return AppUtils.getBackgroundRes(id);
    }

    /** The alignments of the sentence card: 1 start, 2 centre, 3 end (stored as "0".."2"). */
    public static int[] allGravityIds() {
        return valuesOf(3);
    }

    /**
     * Compares stored with each alignment's digit name. Null or unmatched text gives 1, the start
     * alignment.
     */
    public static int parseGravity(String stored) {
        for (int id : allGravityIds()) {
            if (AppUtils.toDigitStringA(id).equals(stored)) {
                return id;
            }
        }
        return 1;
    }

    public static int toTextViewId(int id) {
        // Any id other than 2 or 3, including out-of-range ones, selects the start view;
        // toAuthorId chooses the same way.
        switch (id) {
            case 2:
                return R.id.hitokoto_text_center;
            case 3:
                return R.id.hitokoto_text_end;
            default:
                return R.id.hitokoto_text_start;
        }
    }

    public static int toAuthorId(int id) {
        switch (id) {
            case 2:
                return R.id.hitokoto_author_center;
            case 3:
                return R.id.hitokoto_author_end;
            default:
                return R.id.hitokoto_author_start;
        }
    }

    /** Prepares the dialog a call shows while it runs; withParams starts the call's chain. */
    public static ProgressTask showProgressTask(ProgressDialog dialog, boolean cancelable, String message) {
        // Only configures the dialog; nothing in this class shows or dismisses it.
        dialog.setCancelable(cancelable);
        dialog.setMessage(message);
        return new ProgressTask(dialog);
    }

    public static class ProgressTask {
        public final ProgressDialog dialog;

        public ProgressTask(ProgressDialog dialog) {
            this.dialog = dialog;
        }

        /** Emits the call's parameters once, in the order given. */
        public io.reactivex.Observable<Object[]> withParams(Object... params) {
            // just takes the array as its single item, so the whole array arrives in one onNext,
            // after which the stream completes.
            return io.reactivex.Observable.just(params);
        }
    }
}
