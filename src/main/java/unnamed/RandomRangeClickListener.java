/*
 * Settings panel whose layout holds a range button that opens a dialog for the random-number
 * range. The two fields start with the random start and end of the feature on the static
 * WidgetDesignActivity.currentWidget. On confirm, both texts are parsed, written back to that
 * feature, saved by its id, and the widget is notified. A parse failure shows a toast and leaves
 * the stored range unchanged.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.app.activity.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.db.WidgetFeature;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

public class RandomRangeClickListener extends BaseSettingPanel implements View.OnClickListener {

    public RandomRangeClickListener(ContainerFragment.ListenerDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public void onClick(View v) {
        View view = View.inflate(getContext(), R.layout.layout_number_range, null);
        EditText startEdit=view.findViewById(R.id.start_edit);
        EditText endEdit = view.findViewById(R.id.end_edit);
        WidgetFeature feature = WidgetDesignActivity.currentWidget.getWidgetFeature();
        // Appending "" turns the stored int into the field text; for example, 10 shows as "10".
        startEdit.setText(feature.getRandomStart()+"");
        endEdit.setText(feature.getRandomEnd()+"");
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setTitle("设置随机数范围");
        builder.setView(view);

        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The feature is read again when the button is pressed. It is not the object
                // captured when the dialog opened.
                WidgetFeature widgetFeature = WidgetDesignActivity.currentWidget.getWidgetFeature();
                String startText = startEdit.getText().toString();
                String endText = endEdit.getText().toString();
                // Empty fields are stored as 0; a text that is no int (a lone minus sign, too many
                // digits) saves nothing
                int start, end;
                try {
                    // Both values are parsed before either one is set. For example, a start of "5"
                    // with an end of "-" throws at the second parse, so the start of 5 is not
                    // stored either.
                    start=TextUtils.isEmpty(startText)?0:Integer.parseInt(startText);
                    end=TextUtils.isEmpty(endText)?0:Integer.parseInt(endText);
                } catch (NumberFormatException e) {
                    FrameWorkWidget.showToast(getContext(), "输入无合法");
                    return;
                }
                widgetFeature.setRandomStart(start);
                widgetFeature.setRandomEnd(end);
                // The record is saved before notifyWidgetChanged, so the widget is refreshed after
                // the new range is stored.
                widgetFeature.update(widgetFeature.getId());
                notifyWidgetChanged();
            }
        };
        // There is only a positive button, so closing the dialog any other way saves nothing.
        builder.setPositiveButton("确定", listener);
        builder.show();

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_random_range;
    }

    @Override
    public void bindViews(View rootView) {
        // The panel itself handles the click; see onClick above.
        rootView.findViewById(R.id.range_btn).setOnClickListener(this);
    }
}
