package com.bumptech.glide;

/**
 * Glide, as GlideContext names it; u370_2 is glide's RequestOptionsFactory.
 */
public final class u370 {
    private u370() {
    }

    public interface u370_2 extends Glide.RequestOptionsFactory {
    }
}
