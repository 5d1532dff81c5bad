/*
 * Routes three callback interfaces to one stored object. Each callback casts target to the type it
 * needs and forwards the call to that class, so only callbacks that match what was passed to the
 * constructor can run without a ClassCastException.
 */
package com.welrador.IA;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ConsentCallback implements MyApplication.OnShowAdCompleteListener, ConsentInformation.OnConsentInfoUpdateFailureListener, GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener {

    /**
     * Held as Object, so its real type is checked only by the cast in whichever callback fires.
     */
    public final Object target;

    public ConsentCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void consentGatheringComplete(FormError error) {
        ((SplashscreenActivity) target).onConsentGathered(error);
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        GoogleMobileAdsConsentManager.completeConsentGathering((GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener) target, error);
    }

    @Override
    public final void onShowAdComplete() {
        SplashscreenCountdownTimer.invokeOnFinishAction((SplashscreenCountdownTimer) target);
    }
}
