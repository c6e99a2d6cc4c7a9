// Stand-in for Google Mobile Ads' FullScreenContentCallback, which no registry here serves: the
// callback of interstitial and rewarded ads. Their show() calls onAdShowedFullScreenContent and
// then onAdDismissedFullScreenContent.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
