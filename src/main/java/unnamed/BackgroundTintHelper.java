/*
 * Keeps the tint state for a view's background and reapplies it to the background drawable. Two
 * TintInfo records exist: backgroundTint, set through the setSupport methods, and
 * internalBackgroundTint, derived from the background resource via DrawableManager.getTintList.
 * loadFromAttributes reads the XML attributes, and setBackgroundResource and
 * clearBackgroundResource update the resource id. Each of these paths ends in
 * applySupportBackgroundTint, which decides which tint reaches the drawable.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.R;

import java.util.WeakHashMap;

public class BackgroundTintHelper {
    /**
     * -1 means no background resource is known; loadFromAttributes and setBackgroundResource set
     * it, clearBackgroundResource resets it.
     */
    public int backgroundResId = -1;
    public TintInfo backgroundTint;
    public final DrawableManager drawableManager;
    public TintInfo internalBackgroundTint;
    /**
     * Scratch record reused by applySupportBackgroundTint so a call does not allocate a new
     * TintInfo each time.
     */
    public TintInfo tmpTintInfo;
    public final View view;

    public BackgroundTintHelper(View view) {
        this.view = view;
        this.drawableManager = DrawableManager.get();
    }

    /**
     * Does nothing without a background drawable. If an internal tint exists, the view's own
     * background tint list and mode are copied into the scratch record and applied when either is
     * present. Otherwise backgroundTint wins, then the internal tint. Example: with a
     * resource-derived tint and a tint list on the view, the view's list is applied; with neither
     * list nor mode on the view, backgroundTint is applied if set, else the internal tint.
     */
    public void applySupportBackgroundTint() {
        Drawable drawable = this.view.getBackground();
        if (drawable != null) {
            boolean applied = false;
            if (this.internalBackgroundTint != null) {
                if (this.tmpTintInfo == null) {
                    this.tmpTintInfo = new TintInfo();
                }
                TintInfo tmpTintInfo = this.tmpTintInfo;
                // All four fields are reset so a list or mode from an earlier call does not carry
                // over into this one.
                tmpTintInfo.tintList = null;
                tmpTintInfo.hasTintList = false;
                tmpTintInfo.tintMode = null;
                tmpTintInfo.hasTintMode = false;
                // static read; loads the class holding the shared map
                WeakHashMap<View, ViewPropertyAnimatorCompat> animators = ViewSupport.propertyAnimators;
                ColorStateList bgTintList = this.view.getBackgroundTintList();
                if (bgTintList != null) {
                    tmpTintInfo.hasTintList = true;
                    tmpTintInfo.tintList = bgTintList;
                }
                PorterDuff.Mode bgTintMode = this.view.getBackgroundTintMode();
                if (bgTintMode != null) {
                    tmpTintInfo.hasTintMode = true;
                    tmpTintInfo.tintMode = bgTintMode;
                }
                if (tmpTintInfo.hasTintList || tmpTintInfo.hasTintMode) {
                    DrawableManager.applyTint(drawable, tmpTintInfo, this.view.getDrawableState());
                    applied = true;
                }
            }
            if (!applied) {
                TintInfo tmpTintInfo2;
                if (this.backgroundTint != null) {
                    tmpTintInfo2 = this.backgroundTint;
                    DrawableManager.applyTint(drawable, tmpTintInfo2, this.view.getDrawableState());
                } else if (this.internalBackgroundTint != null) {
                    tmpTintInfo2 = this.internalBackgroundTint;
                    DrawableManager.applyTint(drawable, tmpTintInfo2, this.view.getDrawableState());
                }
            }
        }
    }

    /**
     * Reports only the explicitly set list, never the one derived from the background resource.
     */
    public ColorStateList getSupportBackgroundTintList() {
        return this.backgroundTint != null ? this.backgroundTint.tintList : null;
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return this.backgroundTint != null ? this.backgroundTint.tintMode : null;
    }

    /**
     * The background resource is read first so its derived tint is recorded, then backgroundTint
     * and backgroundTintMode are pushed onto the view itself. The typed array is recycled in
     * finally even if a read throws.
     */
    public void loadFromAttributes(AttributeSet set, int defStyleAttr) {
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(this.view.getContext(), set, R.styleable.ViewBackgroundHelper, defStyleAttr, 0);
        ViewSupport.saveAttributeDataForStyleable(this.view, this.view.getContext(), R.styleable.ViewBackgroundHelper, set, a.typedArray, defStyleAttr, 0);
        try {
            if (a.hasValue(R.styleable.ViewBackgroundHelper_android_background)) {
                this.backgroundResId = a.getResourceId(R.styleable.ViewBackgroundHelper_android_background, -1);
                ColorStateList tintList = this.drawableManager.getTintList(this.view.getContext(), this.backgroundResId);
                if (tintList != null) {
                    setInternalBackgroundTint(tintList);
                }
            }
            if (a.hasValue(R.styleable.ViewBackgroundHelper_backgroundTint)) {
                this.view.setBackgroundTintList(a.getColorStateList(R.styleable.ViewBackgroundHelper_backgroundTint));
            }
            if (a.hasValue(R.styleable.ViewBackgroundHelper_backgroundTintMode)) {
                this.view.setBackgroundTintMode(TintModeParser.parse(a.getInt(R.styleable.ViewBackgroundHelper_backgroundTintMode, -1), null));
            }
        } finally {
            a.typedArray.recycle();
        }
    }

    public void clearBackgroundResource() {
        this.backgroundResId = -1;
        setInternalBackgroundTint(null);
        applySupportBackgroundTint();
    }

    public void setBackgroundResource(int resId) {
        this.backgroundResId = resId;
        ColorStateList tintList = this.drawableManager != null ? this.drawableManager.getTintList(this.view.getContext(), resId) : null;
        // Passing null clears internalBackgroundTint, so switching to a resource with no derived
        // tint removes the earlier one.
        setInternalBackgroundTint(tintList);
        applySupportBackgroundTint();
    }

    /**
     * Null drops the record entirely; a non-null list reuses or creates the record and marks it as
     * having a list, leaving any tint mode in it untouched.
     */
    public void setInternalBackgroundTint(ColorStateList tint) {
        if (tint != null) {
            if (this.internalBackgroundTint == null) {
                this.internalBackgroundTint = new TintInfo();
            }
            this.internalBackgroundTint.tintList = tint;
            this.internalBackgroundTint.hasTintList = true;
        } else {
            this.internalBackgroundTint = null;
        }
        applySupportBackgroundTint();
    }

    /**
     * The record is created on first use; even a null list is stored with hasTintList set, so it
     * still counts as set, and an earlier mode is kept.
     */
    public void setSupportBackgroundTintList(ColorStateList tint) {
        if (this.backgroundTint == null) {
            this.backgroundTint = new TintInfo();
        }
        this.backgroundTint.tintList = tint;
        this.backgroundTint.hasTintList = true;
        applySupportBackgroundTint();
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode tintMode) {
        if (this.backgroundTint == null) {
            this.backgroundTint = new TintInfo();
        }
        this.backgroundTint.tintMode = tintMode;
        this.backgroundTint.hasTintMode = true;
        applySupportBackgroundTint();
    }
}
