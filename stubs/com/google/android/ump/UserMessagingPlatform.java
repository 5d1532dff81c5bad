// Stand-in for the User Messaging Platform's UserMessagingPlatform: no form UI, the user "agrees" (the real SDK is not available here).
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

/** Static entry point of the stand-in consent SDK. */
public final class UserMessagingPlatform {
    /** Error code given when the privacy options form is not required. */
    static final int ERROR_CODE_NOT_REQUIRED = 3;

    private UserMessagingPlatform() {
    }

    /** The consent information of the context's application. */
    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context);
    }

    /** Stands for the consent form: where consent is missing it is recorded, then dismissed. */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        ConsentInformation info = getConsentInformation(activity);
        if (!info.canRequestAds()) {
            info.recordConsent();
        }
        listener.onConsentFormDismissed(null);
    }

    /** Dismisses with null when privacy options are required, else with an error. */
    public static void showPrivacyOptionsForm(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        ConsentInformation info = getConsentInformation(activity);
        if (info.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
            listener.onConsentFormDismissed(null);
        } else {
            listener.onConsentFormDismissed(new FormError(ERROR_CODE_NOT_REQUIRED,
                    "The privacy options form is not required."));
        }
    }
}
