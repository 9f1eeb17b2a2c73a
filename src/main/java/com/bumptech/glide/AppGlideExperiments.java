/*
 * Keeps a read-only snapshot of per-class experiment values. A Builder collects entries in its
 * mutable map, and the constructor freezes that map.
 */
package com.bumptech.glide;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AppGlideExperiments {
    /**
     * Keyed by class, and read-only: put or remove calls throw UnsupportedOperationException.
     */
    public final Map<Class<?>, Object> experiments;

    public AppGlideExperiments(@NonNull Builder builder) {
        // The builder's map is copied and then wrapped, so later changes to the builder do not
        // show through here.
        experiments = Collections.unmodifiableMap(new HashMap<>(builder.experiments));
    }

    public static final class Builder {
        public final Map<Class<?>, Object> experiments = new HashMap<>();
    }
}
