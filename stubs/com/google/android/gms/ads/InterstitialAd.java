// Stand-in for Google Mobile Ads' InterstitialAd: an ad counts as loaded as soon as it is asked
// for, and showing it closes it again at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener mAdListener;
    private boolean mLoaded;

    public InterstitialAd(final Context pContext) {
    }

    public void setAdUnitId(final String pAdUnitId) { }
    public void setAdListener(final AdListener pAdListener) { mAdListener = pAdListener; }
    public boolean isLoaded() { return mLoaded; }

    public void loadAd(final AdRequest pAdRequest) {
        // Loaded at once; the real ad loads asynchronously.
        mLoaded = true;
    }

    public void show() {
        if (!mLoaded) {
            return;
        }
        mLoaded = false; // before onAdClosed, so a listener that reloads there finds a fresh ad
        if (mAdListener != null) {
            mAdListener.onAdClosed();
        }
    }
}
