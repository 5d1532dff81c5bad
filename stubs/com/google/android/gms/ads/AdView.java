// Stand-in for Google Mobile Ads' AdView: a blank view tracking its banner state (the real SDK is not available here).
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner view; its state is one of "new", "loaded", "failed", "paused", "destroyed". */
public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;
    private String state = "new";

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    /** Loads when the SDK is initialised for this view's application, else fails. */
    public void loadAd(AdRequest request) {
        state = MobileAds.isInitialized(getContext()) ? "loaded" : "failed";
    }

    public void pause() {
        state = "paused";
    }

    public void resume() {
        state = "loaded";
    }

    public void destroy() {
        state = "destroyed";
    }

    /** Current state string. */
    public String getState() {
        return state;
    }
}
