/*
 * Navigation bar item for a rail: it supplies the rail item layout and icon margin, and enlarges
 * its height when the parent leaves height unspecified.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.material.R;
import com.google.android.material.navigation.NavigationBarItemView;

public final class RailItemView extends NavigationBarItemView {

  public RailItemView(Context context) {
    super(context);
  }

  @Override
  public int getItemLayoutResId() {
    return R.layout.mtrl_navigation_rail_item;
  }

  @Override
  public int getItemDefaultMarginResId() {
    return R.dimen.mtrl_navigation_rail_icon_margin;
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    // Only an UNSPECIFIED height is adjusted: it becomes the larger of the measured height and the
    // spec size, e.g. 40 measured with a spec of 56 gives 56. The measured width and its state are
    // kept.
    if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
      int specHeight = MeasureSpec.getSize(heightMeasureSpec);
      int navigationRailIconHeight = Math.max(getMeasuredHeight(), specHeight);
      setMeasuredDimension(
          getMeasuredWidthAndState(),
          View.resolveSizeAndState(
              navigationRailIconHeight, heightMeasureSpec, /* childMeasuredState= */ 0));
    }
  }
}
