// Stand-in for Google Mobile Ads' AdListener: ad life-cycle callbacks, empty by default.
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * Only one of the real callbacks.
     */
    public void onAdClosed() { }
}
