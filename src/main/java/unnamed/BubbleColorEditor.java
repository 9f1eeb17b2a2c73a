/*
 * A colour-code picker for chat bubbles. It reads the current code from the widget being designed
 * and, once a colour is chosen, asks which side the colour should apply to.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;

public class BubbleColorEditor extends ColorCodePickerFragment {

    public BubbleColorEditor(ContainerFragment.ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public String getColorCode() {
        // The value comes from the static WidgetDesignActivity.currentWidget, so it reflects
        // whichever widget the design screen holds at the moment of the call.
        return WidgetDesignActivity.currentWidget.getWidgetFeature().getOtherChatData().getBubbleColor();
    }

    // 重写父类此方法，弹出对话框选择将颜色应用到哪一侧气泡
    @Override
    public void onColorSelected(String currentValue) {
        Context context = getHostContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle("将该颜色应用到？");
        // Each button gets a listener built from this editor and the chosen value: left is the
        // negative button and right is the positive one. Cancelling the dialog without pressing a
        // button runs neither listener.
        LeftBubbleClickListener leftListener = new LeftBubbleClickListener(this, currentValue);
        builder.setNegativeButton("左侧气泡", leftListener);
        BubbleColorClickListener rightListener = new BubbleColorClickListener(this, currentValue);
        builder.setPositiveButton("右侧气泡", rightListener);
        builder.show();
    }
}
