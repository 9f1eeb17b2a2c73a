/*
 * Carries a set of request settings behind a fluent self-typed builder: placeholder, fallback and
 * error drawables or resource ids, disk cache strategy, priority, override size, signature, an
 * option map and transformations keyed by resource class. Each setter records the field it touched
 * as a bit in fieldFlags. apply copies from another instance only the fields whose bits that
 * instance has, so layered settings merge field by field. After lock, copy-on-write makes every
 * setter and apply clone first and change the unlocked clone, so callers must keep the returned
 * value.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.Map;
import java.util.Objects;

public abstract class BaseOptions<T extends BaseOptions<T>> implements Cloneable {
    public int errorId;
    public Drawable errorPlaceholder;
    /**
     * Bit set of the fields explicitly set, one power-of-two bit per field as apply reads them,
     * for example 2 for sizeMultiplier, 512 for both override sizes and 2048 for the
     * transformation map.
     */
    public int fieldFlags;
    public Drawable fallback;
    public int fallbackId;
    public Drawable placeholder;
    public int placeholderId;
    public boolean transformationAllowed;
    public boolean transformationRequired;
    public boolean isCacheEnabled;
    public boolean hasDefaultTransformations;
    public boolean locked;
    public Resources.Theme theme;
    /**
     * Set together with locked by lock and cleared by clone; while true, each setter works on a
     * fresh clone instead of this object.
     */
    public boolean copyOnWrite;
    public boolean isCacheable;
    public boolean isTransitionEnabled;
    public float sizeMultiplier = 1;
    public Priority priority;
    public CacheKey signature;
    public CacheStrategy diskCacheStrategy;
    public boolean animate;
    public Class<?> resourceClass;
    public OptionMap options;
    public Map<Class<?>, Transformation<?>> transformations;
    public int overrideHeight;
    public int overrideWidth;

    /**
     * True when any bit of flag is in value; for example value 34 with flag 32 gives true, with
     * flag 16 false.
     */
    public static boolean flagSet(int value, int flag) {
        return (value & flag) != 0;
    }

    /**
     * Compares the value fields only; fieldFlags, isTransitionEnabled, hasDefaultTransformations
     * and the lock state are left out, and hashCode skips the same ones, so the two stay
     * consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof BaseOptions) {
            BaseOptions<?> that = (BaseOptions<?>) o;
            return Float.compare(that.sizeMultiplier, sizeMultiplier) == 0
                    && placeholderId == that.placeholderId
                    && HashUtil.objectEquals(placeholder, that.placeholder)
                    && fallbackId == that.fallbackId
                    && HashUtil.objectEquals(fallback, that.fallback)
                    && errorId == that.errorId
                    && HashUtil.objectEquals(errorPlaceholder, that.errorPlaceholder)
                    && animate == that.animate
                    && overrideHeight == that.overrideHeight
                    && overrideWidth == that.overrideWidth
                    && transformationRequired == that.transformationRequired
                    && transformationAllowed == that.transformationAllowed
                    && isCacheable == that.isCacheable
                    && isCacheEnabled == that.isCacheEnabled
                    && diskCacheStrategy.equals(that.diskCacheStrategy)
                    && priority == that.priority
                    && options.equals(that.options)
                    && transformations.equals(that.transformations)
                    && resourceClass.equals(that.resourceClass)
                    && HashUtil.objectEquals(signature, that.signature)
                    && HashUtil.objectEquals(theme, that.theme);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields into one int in the same order equals compares them, multiplying by 31
        // for the primitive ones and using HashUtil.hashObject for the objects; int overflow just
        // wraps.
        int result = (Float.floatToIntBits(sizeMultiplier) + 527) * 31 + placeholderId;
        result = HashUtil.hashObject(placeholder, result) * 31 + fallbackId;
        result = HashUtil.hashObject(fallback, result) * 31 + errorId;
        result = HashUtil.hashObject(errorPlaceholder, result) * 31 + (animate ? 1 : 0);
        result = result * 31 + overrideHeight;
        result = result * 31 + overrideWidth;
        result = result * 31 + (transformationRequired ? 1 : 0);
        result = result * 31 + (transformationAllowed ? 1 : 0);
        result = result * 31 + (isCacheable ? 1 : 0);
        result = result * 31 + (isCacheEnabled ? 1 : 0);
        result = HashUtil.hashObject(diskCacheStrategy, result);
        result = HashUtil.hashObject(priority, result);
        result = HashUtil.hashObject(options, result);
        result = HashUtil.hashObject(transformations, result);
        result = HashUtil.hashObject(resourceClass, result);
        result = HashUtil.hashObject(signature, result);
        return HashUtil.hashObject(theme, result);
    }

    /**
     * Starts with no bits in fieldFlags, so applying a fresh instance to another copies none of
     * these defaults and only merges its fresh option map; override sizes start at -1 and
     * sizeMultiplier at 1.
     */
    public BaseOptions() {
        diskCacheStrategy = CacheStrategy.AUTOMATIC;
        priority = Priority.NORMAL;
        animate = true;
        overrideHeight = -1;
        overrideWidth = -1;
        signature = EmptySignature.INSTANCE;
        transformationAllowed = true;
        this.options = new OptionMap();
        this.transformations = new ArrayMapWithViews<>();
        resourceClass = Object.class;
        hasDefaultTransformations = true;
    }

    /**
     * Merges other into this: each block copies a field only when other's bit for it is set, then
     * the bits themselves are OR'd in; with copy-on-write on, the merge lands on a clone, which is
     * what gets returned.
     */
    public T apply(BaseOptions<?> other) {
        if (copyOnWrite) {
            return clone().apply(other);
        }
        if (flagSet(other.fieldFlags, 2)) {
            sizeMultiplier = other.sizeMultiplier;
        }
        if (flagSet(other.fieldFlags, 262144)) {
            isCacheable = other.isCacheable;
        }
        if (flagSet(other.fieldFlags, 1048576)) {
            isTransitionEnabled = other.isTransitionEnabled;
        }
        if (flagSet(other.fieldFlags, 4)) {
            diskCacheStrategy = other.diskCacheStrategy;
        }
        if (flagSet(other.fieldFlags, 8)) {
            priority = other.priority;
        }
        // Drawable and id for placeholder, fallback and error are exclusive pairs: taking one
        // clears the other and its bit. For example, this holding a placeholder drawable with bit
        // 16, and other carrying placeholderId 5 with bit 32, ends with id 5, a null drawable and
        // bit 16 gone. If other has both bits, the id block runs second and its value wins.
        if (flagSet(other.fieldFlags, 16)) {
            placeholder = other.placeholder;
            placeholderId = 0;
            fieldFlags &= ~32;
        }
        if (flagSet(other.fieldFlags, 32)) {
            placeholderId = other.placeholderId;
            placeholder = null;
            fieldFlags &= ~16;
        }
        if (flagSet(other.fieldFlags, 64)) {
            fallback = other.fallback;
            fallbackId = 0;
            fieldFlags &= ~128;
        }
        if (flagSet(other.fieldFlags, 128)) {
            fallbackId = other.fallbackId;
            fallback = null;
            fieldFlags &= ~64;
        }
        if (flagSet(other.fieldFlags, 256)) {
            animate = other.animate;
        }
        if (flagSet(other.fieldFlags, 512)) {
            overrideWidth = other.overrideWidth;
            overrideHeight = other.overrideHeight;
        }
        if (flagSet(other.fieldFlags, 1024)) {
            signature = other.signature;
        }
        if (flagSet(other.fieldFlags, 4096)) {
            resourceClass = other.resourceClass;
        }
        if (flagSet(other.fieldFlags, 8192)) {
            errorPlaceholder = other.errorPlaceholder;
            errorId = 0;
            fieldFlags &= ~16384;
        }
        if (flagSet(other.fieldFlags, 16384)) {
            errorId = other.errorId;
            errorPlaceholder = null;
            fieldFlags &= ~8192;
        }
        if (flagSet(other.fieldFlags, 32768)) {
            theme = other.theme;
        }
        if (flagSet(other.fieldFlags, 65536)) {
            transformationAllowed = other.transformationAllowed;
        }
        if (flagSet(other.fieldFlags, 131072)) {
            transformationRequired = other.transformationRequired;
        }
        // Other's entries are put over this map by resource class, so matching keys take other's
        // transformation and the rest stay.
        if (flagSet(other.fieldFlags, 2048)) {
            transformations.putAll(other.transformations);
            hasDefaultTransformations = other.hasDefaultTransformations;
        }
        if (flagSet(other.fieldFlags, 524288)) {
            isCacheEnabled = other.isCacheEnabled;
        }
        // Without allowed transformations, drop all of them and their flags
        if (!transformationAllowed) {
            transformations.clear();
            fieldFlags &= ~2048;
            transformationRequired = false;
            fieldFlags &= ~131072;
            hasDefaultTransformations = true;
        }
        // OR-ing comes after the pair handling, so a bit cleared above returns only if other
        // itself had it set.
        fieldFlags |= other.fieldFlags;
        // The option map merges on every call, with no flag guarding it.
        options.putAll(other.options);
        return checkLocked();
    }

    /**
     * Freezes this instance so that later setters and apply clone it instead; returns this cast to
     * T.
     */
    public T lock() {
        if (locked && !copyOnWrite) {
            throw new IllegalStateException(
                    "You cannot auto lock an already locked options object, try clone() first");
        }
        copyOnWrite = true;
        locked = true;
        return (T) this;
    }

    public T fitCenter() {
        return setOptionalTransform(DownsampleStrategy.FIT_CENTER, new CenterInsideStrategy());
    }

    /**
     * Object.clone copies fields shallowly, so the option and transformation maps are rebuilt here
     * with the same entries; without that the clone and the original would share and edit one map.
     * Drawables, theme and signature stay shared. The clone comes back unlocked with copy-on-write
     * off, so it can be changed in place.
     */
    @Override
    public T clone() {
        try {
            @SuppressWarnings("unchecked") T result = (T) super.clone();
            result.options = new OptionMap();
            result.options.putAll(options);
            result.transformations = new ArrayMapWithViews<>();
            result.transformations.putAll(transformations);
            result.locked = false;
            result.copyOnWrite = false;
            return result;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public T setResourceClass(Class<?> resourceClass) {
        if (copyOnWrite) {
            return clone().setResourceClass(resourceClass);
        }
        this.resourceClass = Objects.requireNonNull(resourceClass, "Argument must not be null");
        fieldFlags |= 4096;
        return checkLocked();
    }

    public T setDiskCacheStrategy(CacheStrategy diskCacheStrategy) {
        if (copyOnWrite) {
            return clone().setDiskCacheStrategy(diskCacheStrategy);
        }
        this.diskCacheStrategy =
                Objects.requireNonNull(diskCacheStrategy, "Argument must not be null");
        fieldFlags |= 4;
        return checkLocked();
    }

    public final boolean isFlagSet(int flag) {
        return flagSet(fieldFlags, flag);
    }

    /**
     * Stores strategy under DownsampleStrategy.OPTION and adds the transformation as not required,
     * so this call does not set bit 131072.
     */
    public final T setDownsampleTransform(DownsampleStrategy strategy, Transformation<Bitmap> transformation) {
        if (copyOnWrite) {
            return clone().setDownsampleTransform(strategy, transformation);
        }
        setOption(DownsampleStrategy.OPTION, Objects.requireNonNull(strategy, "Argument must not be null"));
        return transformInternal(transformation, false);
    }

    public T setOverrideSize(int width, int height) {
        if (copyOnWrite) {
            return clone().setOverrideSize(width, height);
        }

        this.overrideWidth = width;
        this.overrideHeight = height;
        fieldFlags |= 512;

        return checkLocked();
    }

    /**
     * Setting the id clears any fallback drawable and its bit 64, keeping only one of the pair.
     */
    public T setFallbackId(int resourceId) {
        if (copyOnWrite) {
            return clone().setFallbackId(resourceId);
        }
        this.fallbackId = resourceId;
        fieldFlags |= 128;
        fallback = null;
        fieldFlags &= ~64;

        return checkLocked();
    }

    public T setPriority(Priority priority) {
        if (copyOnWrite) {
            return clone().setPriority(priority);
        }
        this.priority = Objects.requireNonNull(priority, "Argument must not be null");
        fieldFlags |= 8;

        return checkLocked();
    }

    /**
     * Ends every setter: returns this as T, or throws when locked.
     */
    public final T checkLocked() {
        if (locked) {
            throw new IllegalStateException("You cannot modify locked T, consider clone()");
        }
        return (T) this;
    }

    /**
     * Requires a non-null option and value and sets no fieldFlags bit; apply merges options
     * regardless of flags.
     */
    public <Y> T setOption(Option<Y> option, Y value) {
        if (copyOnWrite) {
            return clone().setOption(option, value);
        }
        Objects.requireNonNull(option, "Argument must not be null");
        Objects.requireNonNull(value, "Argument must not be null");
        options.values.put(option, value);
        return checkLocked();
    }

    public T setSignature(CacheKey key) {
        if (copyOnWrite) {
            return clone().setSignature(key);
        }
        this.signature = Objects.requireNonNull(key, "Argument must not be null");
        fieldFlags |= 1024;
        return checkLocked();
    }

    public T setSizeMultiplier(float sizeMultiplier) {
        if (copyOnWrite) {
            return clone().setSizeMultiplier(sizeMultiplier);
        }
        // The range is inclusive: 0 and 1 pass, while 1.5 or -0.1 throws before anything changes.
        if (sizeMultiplier < 0.0f || sizeMultiplier > 1.0f) {
            throw new IllegalArgumentException("sizeMultiplier must be between 0 and 1");
        }
        this.sizeMultiplier = sizeMultiplier;
        fieldFlags |= 2;
        return checkLocked();
    }

    public T dontAnimate(boolean dontAnimate) {
        if (copyOnWrite) {
            return clone().dontAnimate(dontAnimate);
        }
        // Stores the inverse, so dontAnimate(true) leaves animate false.
        animate = !dontAnimate;
        fieldFlags |= 256;
        return checkLocked();
    }

    /**
     * Same as setDownsampleTransform except that the transformation is passed as required, which
     * sets transformationRequired and bit 131072.
     */
    public final T setOptionalTransform(DownsampleStrategy downsampleStrategy, Transformation<Bitmap> transformation) {
        if (copyOnWrite) {
            return clone().setOptionalTransform(downsampleStrategy, transformation);
        }
        setOption(DownsampleStrategy.OPTION, Objects.requireNonNull(downsampleStrategy, "Argument must not be null"));
        return transformInternal(transformation, true);
    }

    public T transform(Transformation<Bitmap> transformation) {
        return transformInternal(transformation, true);
    }

    /**
     * Registers one bitmap transformation under four resource classes: itself for Bitmap, one
     * shared DrawableTransformWrapper for Drawable and BitmapDrawable, and a DrawableWrapper for
     * GifDrawable. With copy-on-write on, the clone is made once here, and the four
     * putTransformation calls then run on that unlocked clone without cloning again.
     */
    public T transformInternal(Transformation<Bitmap> transformation, boolean isRequired) {
        if (copyOnWrite) {
            return clone().transformInternal(transformation, isRequired);
        }
        DrawableTransformWrapper transformWrapper = new DrawableTransformWrapper(transformation, isRequired);
        putTransformation(Bitmap.class, transformation, isRequired);
        putTransformation(Drawable.class, transformWrapper, isRequired);
        putTransformation(BitmapDrawable.class, transformWrapper, isRequired);
        putTransformation(GifDrawable.class, new DrawableWrapper(transformation), isRequired);
        return checkLocked();
    }

    /**
     * Storing any transformation also turns transformationAllowed on and clears
     * hasDefaultTransformations; isRequired false leaves an earlier required flag in place rather
     * than clearing it.
     */
    public <Y> T putTransformation(Class<Y> resourceClass, Transformation<Y> transformation, boolean isRequired) {
        if (copyOnWrite) {
            return clone().putTransformation(resourceClass, transformation, isRequired);
        }
        Objects.requireNonNull(resourceClass, "Argument must not be null");
        Objects.requireNonNull(transformation, "Argument must not be null");
        transformations.put(resourceClass, transformation);
        fieldFlags |= 2048;
        transformationAllowed = true;
        fieldFlags |= 65536;
        hasDefaultTransformations = false;
        if (isRequired) {
            fieldFlags |= 131072;
            transformationRequired = true;
        }
        return checkLocked();
    }

    /**
     * Several transformations are combined into one MultiTransformation stored as required; a
     * single one goes through transform, also required; none changes nothing and just returns
     * through checkLocked.
     */
    public T transformMulti(Transformation<Bitmap>... transformations) {
        if (transformations.length > 1) {
            return transformInternal(new MultiTransformation<>(transformations), true);
        } else if (transformations.length == 1) {
            return transform(transformations[0]);
        } else {
            return checkLocked();
        }
    }

    public T setTransitionEnabled(boolean enabled) {
        if (copyOnWrite) {
            return clone().setTransitionEnabled(enabled);
        }
        this.isTransitionEnabled = enabled;
        fieldFlags |= 1048576;
        return checkLocked();
    }
}
