package unnamed;

import android.view.View;


/**
 * Applies the system window insets as padding on the sheet view and records them on the behavior.
 */
public class BottomSheetInsetsListener implements BottomSheetViewUtils.OnApplyWindowInsetsListener {

    public final boolean updateTopInset;
    public final BottomSheetBehavior behavior;

    public BottomSheetInsetsListener(BottomSheetBehavior behavior, boolean update) {
        this.behavior = behavior;
        this.updateTopInset = update;
    }

    @Override
    public InsetsCompat onApplyWindowInsets(View view, InsetsCompat windowInsets, BottomSheetViewUtils.PaddingState padding) {
        BottomSheetBehavior behavior = this.behavior;
        // The top inset is recorded on every pass, whatever the flags.
        behavior.ϫ = windowInsets.getTopInset();
        boolean isRtl = BottomSheetViewUtils.isRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        BottomSheetBehavior behavior2 = this.behavior;
        if (behavior2.Ϧ) {
            behavior2.Ϫ = windowInsets.getBottomInset();
            // Starts from the original padding, not the current one, so repeated insets passes
            // don't add the inset twice.
            paddingBottom = padding.bottom + behavior2.Ϫ;
        }
        if (this.behavior.ϧ) {
            // In right-to-left layouts the original end padding sits on the left, so start and end
            // are swapped.
            paddingLeft = (isRtl ? padding.end : padding.start) + windowInsets.getLeftInset();
        }
        if (this.behavior.Ϩ) {
            int i = isRtl ? padding.start : padding.end;
            paddingRight = i + windowInsets.getRightInset();
        }
        // Top padding is kept as it is; only the sides and bottom change.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        if (updateTopInset) {
            behavior.Ϥ = windowInsets.impl.getInsets().bottom;
        }
        BottomSheetBehavior behavior3 = this.behavior;
        if (behavior3.Ϧ || this.updateTopInset) {
            // Runs only when a field it reads was just written above.
            behavior3.ԣ(false);
        }
        return windowInsets;
    }
}
