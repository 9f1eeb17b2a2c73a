/*
 * Bundles the image-loading components passed to the constructor into one context object, and
 * callers read them through public fields. Each argument is stored exactly as given, with no
 * copying or checks. The object wraps the result of getApplicationContext rather than the context
 * that was passed. Every field except defaultRequestOptions is final once the constructor returns.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTargetFactory;

import java.util.List;
import java.util.Map;

/**
 * Holds the shared image-loading components for the app. The base context is always the
 * application context, so keeping this object never retains an activity.
 */
public class AppGlideContext extends ContextWrapper {
    public final ArrayPool arrayPool;
    public final Registry registry;
    public final ImageViewTargetFactory imageViewTargetFactory;
    public final Glide.RequestOptionsFactory defaultRequestOptionsFactory;
    /**
     * This is the list the caller passed in, not a copy, so later changes the caller makes to it
     * show up here.
     */
    public final List<RequestListener<Object>> defaultRequestListeners;

    /**
     * This is also the caller's own map, stored by reference; lookups that find no entry fall back
     * to DEFAULT_TRANSITION_OPTIONS.
     */
    public final Map<Class<?>, TransitionOptions<?, ?>>
            defaultTransitionOptions;
    public final Engine engine;
    public final AppGlideExperiments experiments;
    /**
     * Stored without checking; no range is enforced here.
     */
    public final int logLevel;
    /**
     * Transition options used when no entry in the per-class map applies.
     */
    public static final TransitionOptions<?, ?> DEFAULT_TRANSITION_OPTIONS =
            new GenericTransitionOptions<>();

    public AppGlideContext(
            @NonNull Context context,
            @NonNull ArrayPool arrayPool,
            @NonNull Registry registry,
            @NonNull ImageViewTargetFactory imageViewTargetFactory,
            @NonNull Glide.RequestOptionsFactory defaultRequestOptionsFactory,
            @NonNull
                    Map<Class<?>, TransitionOptions<?, ?>>
                            transitionOptions,
            @NonNull List<RequestListener<Object>> requestListeners,
            @NonNull Engine engine,
            AppGlideExperiments experiments,
            int logLevel) {
        // Using the application context here is what makes holding this object for the whole
        // process harmless.
        super(context.getApplicationContext());
        this.arrayPool = arrayPool;
        this.registry = registry;
        this.imageViewTargetFactory = imageViewTargetFactory;
        this.defaultRequestOptionsFactory = defaultRequestOptionsFactory;
        this.defaultRequestListeners = requestListeners;
        this.defaultTransitionOptions = transitionOptions;
        this.engine = engine;
        this.experiments = experiments;
        this.logLevel = logLevel;
    }

    /**
     * The constructor leaves this unset, so it stays null until something assigns it after
     * construction.
     */
    public RequestOptions defaultRequestOptions;
}
