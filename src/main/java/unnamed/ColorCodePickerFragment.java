/*
 * Shows a grid of preset color swatches and passes a picked color code to the subclass through
 * onColorSelected. It also offers two other ways to pick a color: launching MDColorActivity for a
 * result through the holder's fragment, or opening a dialog where a code is typed. The swatch keys
 * live in the static QuickColors.colorKeys, so every panel instance shares them. Each key becomes
 * a QuickColorItem, and each item becomes a rounded GradientDrawable swatch whose view tag carries
 * its color code. Subclasses supply getColorCode so the typing dialog can start from the current
 * value.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.raccoon.dialogwidget.app.activity.MDColorActivity;
import com.example.raccoon.dialogwidget.app.bean.QuickColorItem;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;

/**
 * 纯色快捷选择面板，也可从 MDColorActivity 选取颜色或手动填写颜色代码
 */
public abstract class ColorCodePickerFragment extends BaseSettingPanel implements View.OnClickListener {

    public ColorCodePickerFragment(ListenerDispatcher holder) {
        super(holder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting_shape_color_popup;
    }

    @Override
    public void initView(View view) {
        QuickColors colorView = new QuickColors();
        // 首次使用时填充颜色列表
        if (QuickColors.colorKeys.size() == 0) {
            QuickColors.colorKeys.add("@transparency");
            QuickColors.colorKeys.add("#ffffff");
            QuickColors.colorKeys.add("#616161");
            QuickColors.colorKeys.add("#000000");
            QuickColors.colorKeys.addAll(QuickColors.getMaterialColors("red"));
            QuickColors.colorKeys.addAll(QuickColors.getMaterialColors("orange"));
            QuickColors.colorKeys.addAll(QuickColors.getMaterialColors("teal"));
            QuickColors.colorKeys.addAll(QuickColors.getMaterialColors("blue"));
            QuickColors.colorKeys.addAll(QuickColors.getMaterialColors("purple"));
            QuickColors.colorKeys.addAll(QuickColors.getMaterialColors("brown"));
            QuickColors.colorKeys.addAll(QuickColors.getMaterialColors("blue_grey"));
            QuickColors.colorKeys.addAll(QuickColors.getMaterialColors("grey"));
        }
        for (String key : QuickColors.colorKeys) {
            // "@transparency" is a marker, not a color: it becomes the labelled, fully transparent
            // "#00ffffff" item, so Color.parseColor in the swatch loop never sees the marker
            // itself.
            if ("@transparency".equals(key)) {
                colorView.items.add(new QuickColorItem("#00ffffff", "透明"));
                continue;
            }
            // Every other key is used directly as a color code, so it must be a string
            // Color.parseColor accepts.
            colorView.items.add(new QuickColorItem(key));
        }
        //颜色项的 tag 为颜色代码
        colorView.onItemClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag read here is the string set on each swatch in the loop below, so the
                // subclass receives a plain color code such as "#ffffff".
                ColorCodePickerFragment.this.onColorSelected(view.getTag().toString());
            }
        };
        Context context = getContext();
        ViewGroup layout = view.findViewById(R.id.color_list_layout);

        int size = DensityUtils.dp2px(context, 40);
        int imgRadius = DensityUtils.dp2px(context, 16);

        for (QuickColorItem quickColorItem : colorView.items) {
            // The item layout is inflated without a parent, and its first child is cast to
            // TextView, which then serves as the swatch.
            FrameLayout colorItemLayout = (FrameLayout) View.inflate(context, R.layout.item_color_view_a, null);
            TextView textView = (TextView) colorItemLayout.getChildAt(0);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.parseColor(quickColorItem.getColor()));
            drawable.setSize(size, size);
            drawable.setCornerRadius(imgRadius);
            // A 1px gray stroke outlines every swatch, which keeps white and transparent swatches
            // visible.
            drawable.setStroke(1, Color.GRAY);
            textView.setBackground(drawable);
            colorItemLayout.setTag(quickColorItem.getColor());
            colorItemLayout.setOnClickListener(colorView.onItemClick);
            // Only items that carry a nick get a text label; in the list built above that is just
            // the transparent one.
            if (!TextUtils.isEmpty(quickColorItem.getNick())) {
                textView.setText(quickColorItem.getNick());
            }
            layout.addView(colorItemLayout);
        }
        // Both buttons share this panel's onClick, which tells them apart by view id.
        view.findViewById(R.id.buttonMaterial).setOnClickListener(this);
        view.findViewById(R.id.setting_text_importColor).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String colorCode;
        switch (v.getId()) {
            case R.id.buttonMaterial: {
                //由持有的 Fragment 接收取色结果
                holder.setResultReceiver(this);
                Fragment fragment = holder.getFragment();
                MDColorActivity.dialogMode = 1;
                fragment.startActivityForResult(new Intent(fragment.getContext(), MDColorActivity.class), 0x04f4);
                break;
            }
            case R.id.setting_text_importColor: {
                ColorCodeDialog colorDialog = new ColorCodeDialog(getContext());
                AlertController.AlertParams params = colorDialog.params;
                params.mTitle = "填写颜色代码";
                params.mPositiveButtonText = "确认";
                // The dialog is built with null button listeners; the real handlers are attached
                // to the buttons only after show().
                params.mPositiveButtonListener = null;
                params.mNegativeButtonText = "清空";
                params.mNegativeButtonListener = null;
                colorDialog.onColorInput = new ColorCodeInputListener(this);
                // The input and preview are filled in only when the current code passes
                // Utils.isValidColor; otherwise the dialog opens empty.
                if (Utils.isValidColor(getColorCode())) {
                    colorCode = getColorCode();
                    if (Utils.isValidColor(colorCode)) {
                        colorDialog.colorInput.setText(colorCode);
                        GradientDrawable drawable = new GradientDrawable();
                        drawable.setColor(Color.parseColor(colorCode));
                        drawable.setSize(colorDialog.previewSize, colorDialog.previewSize);
                        drawable.setCornerRadius(colorDialog.previewRadius);
                        drawable.setStroke(1, Color.GRAY);
                        colorDialog.colorPreview.setBackground(drawable);
                    } else {
                        FrameWorkWidget.showToast(colorDialog.context, "颜色代码有误");
                    }
                }
                colorDialog.dialog = colorDialog.create();
                colorDialog.dialog.show();
                // The buttons are looked up after show(), because an AlertDialog creates its
                // buttons only when it is shown.
                colorDialog.neutralButton = colorDialog.dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                colorDialog.positiveButton = colorDialog.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                colorDialog.negativeButton = colorDialog.dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                colorDialog.positiveButton.setOnClickListener(new ColorDialogConfirmListener(colorDialog));
                colorDialog.negativeButton.setOnClickListener(new ColorDialogClearListener(colorDialog));
                colorDialog.neutralButton.setOnClickListener(new ColorDialogNeutralListener(colorDialog));
                colorDialog.dialog.setOnDismissListener(new ColorDialogDismissListener(colorDialog));
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result is handled only when it uses this panel's request code, has data and carries
        // result code 0x0029; any other result, including a cancel, is ignored.
        if ((requestCode == 0x04f4) && data != null) {
            if (resultCode != 0x0029) {
                return;
            }
            String colorCode = data.getStringExtra("COLOR_CODE_INTENT_KEY");
            try {
                // The parse serves only as a check: any exception it throws is caught, so a bad
                // code shows a toast instead of reaching onColorSelected.
                Color.parseColor(colorCode);
                onColorSelected(colorCode);
            } catch (Exception e) {
                e.printStackTrace();
                FrameWorkWidget.showToast(getContext(), "颜色代码错误");
            }
        }
    }

    //选中颜色后回调
    public abstract void onColorSelected(String colorCode);

    //返回当前的颜色代码
    public abstract String getColorCode();
}
