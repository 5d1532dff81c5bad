/*
 * Adapts one MainActivity to two callback interfaces: consent-gathering completion and
 * ad-inspector close. Each callback passes its error argument, together with the held activity, to
 * a matching static MainActivity handler.
 */
package com.welrador.IA;

import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.google.android.ump.FormError;

public final class MainActivityListener implements GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener, OnAdInspectorClosedListener {
    public final MainActivity activity;

    @Override
    public final void consentGatheringComplete(final FormError formError) {
        MainActivity.onConsentGathered(this.activity, formError);
    }

    @Override
    public final void onAdInspectorClosed(final AdInspectorError adInspectorError) {
        MainActivity.onAdInspectorClosed(this.activity, adInspectorError);
    }

    public MainActivityListener(final MainActivity activity) {
        this.activity = activity;
    }
}
