package com.welrador.IA;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * One listener class serves two dismiss paths, and kind selects which one.
 */
public final class DismissedConsentFormListener implements ConsentForm.OnConsentFormDismissedListener {
    public final Object target;

    public final int kind;

    @Override
    public final void onConsentFormDismissed(FormError val) {
        int type = this.kind;
        Object key = this.target;
        // Kind 0 needs target to be an OnConsentGatheringCompleteListener; every other kind needs
        // a MainActivity.
        switch(type) {
            case 0:
                GoogleMobileAdsConsentManager.reportConsentGatheringResult((GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener)key, val);
                break;
            default:
                MainActivity.o((MainActivity)key, val);
        }
    }

    /**
     * The target comes first and the kind second.
     */
    public DismissedConsentFormListener(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

}
