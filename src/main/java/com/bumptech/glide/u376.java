package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;

import unnamed.c5;
import unnamed.u102a;
import unnamed.u1066;
import unnamed.u4f9;
import unnamed.u695;
import unnamed.u7a1;
import unnamed.ua23;
import unnamed.ua86;

/**
 * Holds the shared image-loading components for the app. The base context is always the
 * application context, so keeping this object never retains an activity.
 */
public class u376 extends ContextWrapper {
    public final u7a1 Ͱ;
    public final ua86 ͱ;
    public final c5 Ͳ;
    public final u370.u370_2 ͳ;
    public final List<u1066<Object>> Ͷ;

    public final Map<Class<?>, u102a<?, ?>>
            ͷ;
    public final u695 Ϳ;
    public final u37f Ϗ;
    public final int Ϣ;
    /**
     * Transition options used when no entry in the per-class map applies.
     */
    public static final u102a<?, ?> Ϥ =
            new ua23<>();

    public u376(
            @NonNull Context context,
            @NonNull u7a1 arrayPool,
            @NonNull ua86 memoryCache,
            @NonNull c5 bitmapPool,
            @NonNull u370.u370_2 registry,
            @NonNull
                    Map<Class<?>, u102a<?, ?>>
                            transitionOptions,
            @NonNull List<u1066<Object>> requestListeners,
            @NonNull u695 engine,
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
    public u4f9 ϣ;
}
