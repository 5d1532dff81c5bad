/*
 * Receives the dismissal of a consent form and passes its FormError to one of two handlers, chosen
 * by kind. The target is cast only when the callback fires, so its type must match the kind.
 */
package com.welrador.IA;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class DismissedConsentFormListener implements ConsentForm.OnConsentFormDismissedListener {
    public final Object target;

    public final int kind;

    @Override
    public final void onConsentFormDismissed(FormError error) {
        // Kind 0 holds the consent-gathering listener, as the consent manager's form display
        // creates it; any other kind treats target as a MainActivity.
        switch(kind) {
            case 0:
                GoogleMobileAdsConsentManager.reportConsentGatheringResult((GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener)target, error);
                break;
            default:
                MainActivity.onPrivacyOptionsFormDismissed((MainActivity)target, error);
        }
    }

    public DismissedConsentFormListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

}
