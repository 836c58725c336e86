// Stand-in for Google Mobile Ads' AdView: an empty banner view that remembers its size, unit id
// and last request; nothing is fetched or shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdSize mAdSize;
    private String mAdUnitId;
    private AdRequest mAdRequest;

    public AdView(final Context pContext) {
        super(pContext);
    }

    public void setAdSize(final AdSize pAdSize) { mAdSize = pAdSize; }
    public void setAdUnitId(final String pAdUnitId) { mAdUnitId = pAdUnitId; }
    public void loadAd(final AdRequest pAdRequest) { mAdRequest = pAdRequest; }
}
