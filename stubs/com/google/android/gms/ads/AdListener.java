// Stand-in for Google Mobile Ads' AdListener: ad life-cycle callbacks, all empty by default.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() { }
    public void onAdOpened() { }
    public void onAdClosed() { }
}
