// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener, which no registry here serves:
// RewardedAd.show calls it with the ad's RewardItem while the ad is on screen.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {

    void onUserEarnedReward(RewardItem rewardItem);
}
