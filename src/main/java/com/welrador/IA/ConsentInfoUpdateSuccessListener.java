package com.welrador.IA;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;

/**
 * The consent update's success listener: kind 2 goes on to the consent form for the held activity
 * and listener.
 */
public final class ConsentInfoUpdateSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final int kind;

    public final Activity activity;

    public final GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener listener;

    public ConsentInfoUpdateSuccessListener(int kind, Activity activity, GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener listener) {
        this.kind = kind;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        GoogleMobileAdsConsentManager.loadAndShowConsentForm(activity, listener);
    }
}
