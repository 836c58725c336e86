// Stand-in for Google Mobile Ads' AdSize: a banner size in density-independent pixels.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize FULL_BANNER = new AdSize(468, 60);

    /**
     * Size dropped; the real AdSize keeps it.
     */
    private AdSize(final int pWidth, final int pHeight) {
    }
}
