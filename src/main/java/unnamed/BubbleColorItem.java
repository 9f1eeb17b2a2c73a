/*
 * Slider setting for the right chat bubble's color. Moving the slider rewrites the current
 * widget's stored bubble color, saves it and refreshes the preview, and a settings change on the
 * matching key moves the slider.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetStyle;

public class BubbleColorItem extends SliderSettingBase {

  /**
   * The constructor adds this item to the presenter's listeners.
   */
  public BubbleColorItem(ContainerFragment.ListenerDispatcher presenter) {
    super(presenter);
    presenter.listeners.add(this);
  }

  @Override
  public void onSettingChanged(String key, Object value) {
    // Only this key moves the slider, and the value must be an Integer or the cast fails.
    if (key.equals("chat_right_bubble_color")) {
      slider.setProgress((Integer) value);
    }
  }

  @Override
  public void onColorSelected(int progress) {
    WidgetStyle ws = WidgetDesignActivity.currentWidget.getWidgetStyle();
    String color = ws.getBubbleColor();
    String bubbleColor = Utils.withProgress(color, progress);
    ws.setBubbleColor(bubbleColor);
    ws.setImgBgPath("");
    ws.update(ws.getId());
    updatePreview();
  }

  @Override
  public int getColorProgress() {
    String bubbleColor = WidgetDesignActivity.currentWidget.getWidgetStyle().getBubbleColor();
    return Utils.toProgress(bubbleColor);
  }

}
