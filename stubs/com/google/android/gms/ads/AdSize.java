// Stand-in for Google Mobile Ads' AdSize, which no registry here serves: a banner size in dp.
// The anchored adaptive size keeps the given width and takes the standard banner height for it,
// 50 dp below 728 dp of width (phones) and 90 dp from there on (tablets).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getPortraitAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, width < 728 ? 50 : 90);
    }

    int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
