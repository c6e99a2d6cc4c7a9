// Stand-in for Google Mobile Ads' AdListener, which no registry here serves: the banner's
// listener. AdView.loadAd answers through onAdLoaded.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
