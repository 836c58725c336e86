// Stand-in for Google Mobile Ads' AdView: an empty banner view; nothing is fetched or shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(final Context pContext) {
        super(pContext);
    }

    public void setAdSize(final AdSize pAdSize) { }
    public void setAdUnitId(final String pAdUnitId) { }
    /**
     * Fetches nothing, unlike the real AdView.
     */
    public void loadAd(final AdRequest pAdRequest) { }
}
