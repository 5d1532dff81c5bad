// Stand-in for Google Mobile Ads' AppOpenAd: loads only once the SDK is initialised (the real SDK is not available here).
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

/** An app-open full-screen ad. */
public class AppOpenAd {
    /** Load error code used when the SDK is not initialised. */
    static final int ERROR_CODE_NOT_INITIALIZED = 0;

    private FullScreenContentCallback callback;

    private AppOpenAd() {
    }

    /** Loads synchronously: succeeds when the SDK is initialised for the context's application. */
    public static void load(Context context, String adUnitId, AdRequest request,
            AppOpenAdLoadCallback callback) {
        if (MobileAds.isInitialized(context)) {
            callback.onAdLoaded(new AppOpenAd());
        } else {
            callback.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NOT_INITIALIZED,
                    "Cannot load app open ad " + adUnitId + ": the Mobile Ads SDK is not initialized."));
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows, then dismisses at once. */
    public void show(Activity activity) {
        FullScreenContentCallback cb = callback;
        if (cb != null) {
            cb.onAdShowedFullScreenContent();
            cb.onAdDismissedFullScreenContent();
        }
    }

    /** Result of load; override the ones needed. */
    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }
    }
}
