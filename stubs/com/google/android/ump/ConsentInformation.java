// Stand-in for the User Messaging Platform's ConsentInformation: consent kept in SharedPreferences (the real SDK is not available here).
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The stored consent state of the app; lasts across restarts. */
public final class ConsentInformation {
    static final String PREFS_NAME = "UserMessagingPlatform";
    static final String KEY_CONSENT_GIVEN = "consent_given";
    /** Error code given when the consent info cannot be updated for lack of a connection. */
    static final int ERROR_CODE_NO_CONNECTION = 2;

    private final Context appContext;

    ConsentInformation(Context context) {
        this.appContext = context.getApplicationContext();
    }

    private SharedPreferences prefs() {
        return appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** True once the user has given consent. */
    public boolean canRequestAds() {
        return prefs().getBoolean(KEY_CONSENT_GIVEN, false);
    }

    /** REQUIRED once consent is given, NOT_REQUIRED before. */
    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return canRequestAds()
                ? PrivacyOptionsRequirementStatus.REQUIRED
                : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }

    /** Synchronous: fails when the device has no connection, else succeeds. */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess,
            OnConsentInfoUpdateFailureListener onFailure) {
        if (isConnected(activity)) {
            onSuccess.onConsentInfoUpdateSuccess();
        } else {
            onFailure.onConsentInfoUpdateFailure(new FormError(ERROR_CODE_NO_CONNECTION,
                    "Cannot update consent info: no connection."));
        }
    }

    /** Records that the user has given consent. */
    void recordConsent() {
        prefs().edit().putBoolean(KEY_CONSENT_GIVEN, true).commit();
    }

    @SuppressWarnings("deprecation")
    private static boolean isConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Whether a privacy options entry point must be shown. */
    public enum PrivacyOptionsRequirementStatus {
        UNKNOWN,
        REQUIRED,
        NOT_REQUIRED
    }

    /** Told when a consent info update succeeds. */
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    /** Told when a consent info update fails. */
    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
