/*
 * Applies tint settings to a compound button's button drawable and reads the related XML
 * attributes. loadFromAttributes sets the drawable from buttonCompat, falling back to
 * android:button, and forwards buttonTint and buttonTintMode to the button. applyButtonTint uses
 * the stored fields to tint an unwrapped, mutated drawable and sets it back on the button.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.R;

public class CompoundButtonTintHelper {
    public final CompoundButton button;
    public boolean skipNextApply;
    public ColorStateList buttonTintList = null;
    public PorterDuff.Mode buttonTintMode = null;
    /**
     * These flags separate a tint that was set, even to null, from one never set; applyButtonTint
     * only touches what is flagged.
     */
    public boolean hasButtonTint = false;
    public boolean hasButtonTintMode = false;

    public CompoundButtonTintHelper(CompoundButton button) {
        this.button = button;
    }

    /**
     * Returns early with no drawable or with neither flag set. mutate() keeps the tint from
     * reaching other drawables that share the same constant state. The button's drawable state is
     * copied so a stateful tint list picks the color for the current state.
     */
    public void applyButtonTint() {
        Drawable buttonDrawable = ButtonDrawableCompat.getButtonDrawable(this.button);
        if (buttonDrawable != null && (this.hasButtonTint || this.hasButtonTintMode)) {
            Drawable tinted = DrawableUnwrapper.unwrap(buttonDrawable).mutate();
            if (this.hasButtonTint) {
                tinted.setTintList(this.buttonTintList);
            }
            if (this.hasButtonTintMode) {
                tinted.setTintMode(this.buttonTintMode);
            }
            if (tinted.isStateful()) {
                tinted.setState(this.button.getDrawableState());
            }
            this.button.setButtonDrawable(tinted);
        }
    }

    public void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        int resourceId;
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(this.button.getContext(), attributeSet, R.styleable.CompoundButton, defStyleAttr, 0);
        ViewSupport.saveAttributeDataForStyleable(this.button, this.button.getContext(), R.styleable.CompoundButton, attributeSet, a.typedArray, defStyleAttr, 0);
        // Becomes true once buttonCompat has loaded a drawable, and then android:button is
        // skipped.
        boolean useDefault = false;
        try {
            if (a.hasValue(R.styleable.CompoundButton_buttonCompat) && (resourceId = a.getResourceId(R.styleable.CompoundButton_buttonCompat, 0)) != 0) {
                try {
                    this.button.setButtonDrawable(DrawableUtil.getDrawable(this.button.getContext(), resourceId));
                    // A missing resource leaves the flag false, so android:button is tried next.
                    useDefault = true;
                } catch (Resources.NotFoundException e) {
                }
            }
            if (!useDefault && a.hasValue(R.styleable.CompoundButton_android_button) && (resourceId = a.getResourceId(R.styleable.CompoundButton_android_button, 0)) != 0) {
                this.button.setButtonDrawable(DrawableUtil.getDrawable(this.button.getContext(), resourceId));
            }
            if (a.hasValue(R.styleable.CompoundButton_buttonTint)) {
                this.button.setButtonTintList(a.getColorStateList(R.styleable.CompoundButton_buttonTint));
            }
            if (a.hasValue(R.styleable.CompoundButton_buttonTintMode)) {
                this.button.setButtonTintMode(TintModeParser.parse(a.getInt(R.styleable.CompoundButton_buttonTintMode, -1), null));
            }
        } finally {
            a.typedArray.recycle();
        }
    }
}
