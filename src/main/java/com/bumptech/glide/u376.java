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
public class u376 extends ContextWrapper {
    public final ArrayPool Ͱ;
    public final Registry ͱ;
    public final ImageViewTargetFactory Ͳ;
    public final Glide.RequestOptionsFactory ͳ;
    public final List<RequestListener<Object>> Ͷ;

    public final Map<Class<?>, TransitionOptions<?, ?>>
            ͷ;
    public final Engine Ϳ;
    public final u37f Ϗ;
    public final int Ϣ;
    /**
     * Transition options used when no entry in the per-class map applies.
     */
    public static final TransitionOptions<?, ?> Ϥ =
            new GenericTransitionOptions<>();

    public u376(
            @NonNull Context context,
            @NonNull ArrayPool arrayPool,
            @NonNull Registry memoryCache,
            @NonNull ImageViewTargetFactory bitmapPool,
            @NonNull Glide.RequestOptionsFactory registry,
            @NonNull
                    Map<Class<?>, TransitionOptions<?, ?>>
                            transitionOptions,
            @NonNull List<RequestListener<Object>> requestListeners,
            @NonNull Engine engine,
            u37f options,
            int logLevel) {
        super(context.getApplicationContext());
        this.Ͱ = arrayPool;
        this.ͱ = memoryCache;
        this.Ͳ = bitmapPool;
        this.ͳ = registry;
        this.Ͷ = requestListeners;
        this.ͷ = transitionOptions;
        this.Ϳ = engine;
        this.Ϗ = options;
        this.Ϣ = logLevel;
    }

    /**
     * The constructor leaves this unset, so it stays null until something assigns it after
     * construction.
     */
    public RequestOptions ϣ;
}
