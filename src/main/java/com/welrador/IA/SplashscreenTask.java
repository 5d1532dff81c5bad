package com.welrador.IA;

/**
 * Action 0 runs SplashscreenActivity.initializeMobileAdsAndLoadAppOpenAd on the stored activity.
 * Any other value runs the activity's loadAppOpenAd.
 */
public final class SplashscreenTask implements Runnable {

    public final int action;

    public final SplashscreenActivity activity;

    public SplashscreenTask(SplashscreenActivity activity, int action) {
        this.action = action;

        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {

            case 0:
                SplashscreenActivity.initializeMobileAdsAndLoadAppOpenAd(activity);

                break;

            default:
                activity.loadAppOpenAd();

                break;
        }
    }
}
