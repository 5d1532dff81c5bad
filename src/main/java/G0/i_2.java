package G0;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.welrador.IA.GoogleMobileAdsConsentManager;

/**
 * The consent update's success listener: kind 2 goes on to the consent form for the held activity
 * and listener.
 */
public final class i_2 implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final int kind;

    public final Activity activity;

    public final GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener listener;

    public i_2(int kind, Activity activity, GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener listener) {
        this.kind = kind;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        GoogleMobileAdsConsentManager.loadAndShowConsentForm(activity, listener);
    }
}
