package com.welrador.IA;

/**
 * Action 0 runs MainActivity.initializeMobileAdsAndLoadBanner on the stored activity. Every other
 * value runs the activity's loadBannerIfLayoutReady, so only 0 is singled out.
 */
public final class MainActivityTask implements Runnable {

    public final int action;

    public final MainActivity activity;

    public MainActivityTask(MainActivity activity, int action) {
        this.action = action;

        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {

            case 0:
                MainActivity.initializeMobileAdsAndLoadBanner(activity);

                break;

            default:
                activity.loadBannerIfLayoutReady();

                break;
        }
    }
}
