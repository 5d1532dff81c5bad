// Stand-in for Google Mobile Ads' AdSize: a width and height in dp (the real SDK is not available here).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

/** An ad size in dp. */
public final class AdSize {
    private static final int MIN_BANNER_HEIGHT = 50;
    private static final int MAX_BANNER_HEIGHT = 90;

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Anchored adaptive banner: the given width; height 15% of the screen height in dp,
     * clamped to [50, 90].
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float density = metrics.density > 0 ? metrics.density : 1f;
        int screenHeightDp = Math.round(metrics.heightPixels / density);
        int height = Math.round(screenHeightDp * 0.15f);
        height = Math.max(MIN_BANNER_HEIGHT, Math.min(MAX_BANNER_HEIGHT, height));
        return new AdSize(width, height);
    }
}
