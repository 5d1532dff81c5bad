// Stand-in for the User Messaging Platform's ConsentForm (the real SDK is not available here).
package com.google.android.ump;

/** A consent form; only its dismiss listener is needed here. */
public interface ConsentForm {

    /** Told when a form closes; formError is null when all went fine. */
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
