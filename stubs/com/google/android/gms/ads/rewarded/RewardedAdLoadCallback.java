// Stand-in for Google Mobile Ads' RewardedAdLoadCallback, which no registry here serves:
// RewardedAd.load answers through onAdLoaded.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {

    public void onAdLoaded(RewardedAd rewardedAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
