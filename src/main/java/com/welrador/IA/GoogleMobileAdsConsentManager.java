package com.welrador.IA;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/** Wrapper class for AdMob UMP SDK. */
public final class GoogleMobileAdsConsentManager {

    /**
     * This single shared instance is created lazily by getInstance.
     */
    private static GoogleMobileAdsConsentManager instance;
    private final ConsentInformation consentInformation;

    /**
     * Reached from ConsentCallback when the consent information update fails; passes the error on
     * unchanged.
     */
    public static void completeConsentGathering(OnConsentGatheringCompleteListener listener, FormError error) {
        notifyListenerAfterUpdateFailure(listener, error);
    }

    /**
     * The form is shown only when UMP reports that one is required.
     */
    public static void loadAndShowConsentForm(Activity activity, OnConsentGatheringCompleteListener listener) {
        showConsentForm(activity, listener);
    }

    /**
     * Reached from DismissedConsentFormListener kind 0 once the consent form is dismissed.
     */
    public static void reportConsentGatheringResult(OnConsentGatheringCompleteListener listener, FormError error) {
        notifyListener(listener, error);
    }

    /** Constructor are private for the manager. */
    private GoogleMobileAdsConsentManager(Context context) {
        // Consent state is read from UMP's stored information for this context.
        this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /** Helper variable to determine if the app can request ads. */
    public boolean canRequestAds() {
        // Reflects stored consent, so it can already be true from an earlier session before this
        // session's update finishes.
        return consentInformation.canRequestAds();
    }

    /** Interface definition for a callback to be invoked when consent gathering is complete. */
    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(FormError error);
    }

    /** Helper variable to determine if the privacy options form is required. */
    public boolean isPrivacyOptionsRequired() {
        // Both UNKNOWN and NOT_REQUIRED give false.
        return consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    public void gatherConsent(Activity activity, OnConsentGatheringCompleteListener onConsentGatheringCompleteListener) {
        // Built with default parameters, so no debug geography or test device identifiers are set.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
        consentInformation.requestConsentInfoUpdate(activity, params,
                new ConsentInfoUpdateSuccessListener(2, activity, onConsentGatheringCompleteListener),
                new ConsentCallback(onConsentGatheringCompleteListener));
    }

    private static void notifyListener(OnConsentGatheringCompleteListener listener, FormError error) {
        listener.consentGatheringComplete(error);
    }

    private static void notifyListenerAfterUpdateFailure(OnConsentGatheringCompleteListener listener, FormError error) {
        listener.consentGatheringComplete(error);
    }

    /** Open the privacy options form. */
    public void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, listener);
    }

    private static void showConsentForm(Activity activity, OnConsentGatheringCompleteListener listener) {
        // The dismiss result reaches the listener through reportConsentGatheringResult.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
                new DismissedConsentFormListener(listener, 0));
    }

    /** Returns the shared instance, creating it on first use. */
    public static GoogleMobileAdsConsentManager getInstance(Context context) {
        // Only the first caller's context is used; later calls ignore their context argument.
        if (instance == null) {
            instance = new GoogleMobileAdsConsentManager(context);
        }

        return instance;
    }
}
