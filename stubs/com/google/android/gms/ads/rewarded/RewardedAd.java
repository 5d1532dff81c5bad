// Stand-in for Google Mobile Ads' RewardedAd: loads only once the SDK is initialised (the real SDK is not available here).
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/** A rewarded full-screen ad. */
public class RewardedAd {
    /** Load error code used when the SDK is not initialised. */
    static final int ERROR_CODE_NOT_INITIALIZED = 0;

    /** Whether the user watches a shown ad to the end and earns its reward; a test may clear it. */
    public static boolean watchedToEnd = true;

    private FullScreenContentCallback callback;

    private RewardedAd() {
    }

    /** Loads synchronously: succeeds when the SDK is initialised for the context's application. */
    public static void load(Context context, String adUnitId, AdRequest request,
            RewardedAdLoadCallback callback) {
        if (MobileAds.isInitialized(context)) {
            callback.onAdLoaded(new RewardedAd());
        } else {
            callback.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NOT_INITIALIZED,
                    "Cannot load rewarded ad " + adUnitId + ": the Mobile Ads SDK is not initialized."));
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows, grants a reward of 1 "reward" if watched to the end, then dismisses. */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        FullScreenContentCallback cb = callback;
        if (cb != null) {
            cb.onAdShowedFullScreenContent();
        }
        if (listener != null && watchedToEnd) {
            listener.onUserEarnedReward(new RewardItem(1, "reward"));
        }
        if (cb != null) {
            cb.onAdDismissedFullScreenContent();
        }
    }
}
