// Stand-in for Google Mobile Ads' RewardedAd, which no registry here serves: load answers at once
// with a new ad through the callback's onAdLoaded. show() has nothing to play; later on the main
// thread, as a real ad reports after show() has returned, it runs the full-screen callback's
// shown, gives the watched ad's reward (one "reward") to the listener, then runs dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {

    private FullScreenContentCallback fullScreenContentCallback;

    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        loadCallback.onAdLoaded(new RewardedAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    public void show(Activity activity, final OnUserEarnedRewardListener rewardListener) {
        final FullScreenContentCallback callback = fullScreenContentCallback;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null)
                    callback.onAdShowedFullScreenContent();
                rewardListener.onUserEarnedReward(new RewardItem(1, "reward"));
                if (callback != null)
                    callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
