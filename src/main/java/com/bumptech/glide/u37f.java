package com.bumptech.glide;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class u37f {
    public final Map<Class<?>, Object> Ͱ;

    public u37f(@NonNull u370 builder) {
        // The builder's map is copied and then wrapped, so later changes to the builder do not
        // show through here.
        Ͱ = Collections.unmodifiableMap(new HashMap<>(builder.Ͱ));
    }

    public static final class u370 {
        public final Map<Class<?>, Object> Ͱ = new HashMap<>();
    }
}
