/*
 * Calls the app's small forwarding classes directly and checks where each one leads. Consent
 * failures and kind 0 dismissals reach the gathering listener. Kind 1 dismissals and ad inspector
 * errors toast their messages on MainActivity. The indexed tasks start the Mobile Ads SDK or make
 * an app open ad available.
 */
package com.welrador.IA;

import static org.junit.Assert.*;

import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.FormError;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class ForwardingTest extends AppTest {
    @Test
    public void eachForwardingClassReachesTheHandlerItsKindNames() {
        List<FormError> results = new ArrayList<>();
        GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener listener = results::add;
        FormError error = new FormError(1, "form error");
        new ConsentCallback(listener).onConsentInfoUpdateFailure(error);
        new DismissedConsentFormListener(listener, 0).onConsentFormDismissed(error);
        // Both listeners pass the same error object on unchanged, so the list holds it twice.
        assertEquals(List.of(error, error), results);

        // Offline, MainActivity's own consent step fails and does not initialize the SDK, so the
        // initialization seen afterwards comes from the task.
        goOffline();
        MainActivity main = start(MainActivity.class).get();
        new DismissedConsentFormListener(main, 1).onConsentFormDismissed(error);
        assertEquals("form error", ShadowToast.getTextOfLatestToast());
        new MainActivityListener(main).onAdInspectorClosed(new AdInspectorError(0, "inspector error"));
        assertEquals("inspector error", ShadowToast.getTextOfLatestToast());

        new MainActivityTask(main, 0).run();
        assertTrue(MobileAds.isInitialized(app));
        SplashscreenActivity splash = start(SplashscreenActivity.class).get();
        // Splash task kind 1 leaves the application with an app open ad available.
        new SplashscreenTask(splash, 1).run();
        assertTrue(((MyApplication) app).isAdAvailable());
    }
}
