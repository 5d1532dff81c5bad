/*
 * Tests of the launch path through SplashscreenActivity. Its bar fills over about three seconds
 * while consent, the Mobile Ads SDK and an app open ad start, and then it opens MainActivity. The
 * app open ad sits inside MyApplication's appOpenAdManager and is read by reflection. A test tells
 * that the preloaded ad was shown when a different object has taken its place. The app_open_count
 * preference decides from which launch on the ad is shown; FourthLaunch seeds it so the process
 * counts as the fourth launch.
 */
package com.welrador.IA;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ProgressBar;

import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

// The app's own classes are instrumented so that its clock follows the test's.
@Config(instrumentedPackages = "com.welrador.IA")
public class SplashTest extends AppTest {
    /** A process start after three earlier ones. */
    public static class FourthLaunch extends MyApplication {
        @Override
        public void onCreate() {
            // Storing 3 before super.onCreate lets the application's own counting raise it to 4,
            // as the test asserts.
            getSharedPreferences("MyAppPrefs", MODE_PRIVATE).edit().putInt("app_open_count", 3).commit();
            super.onCreate();
        }
    }

    private ActivityController<SplashscreenActivity> launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent must name the splash screen, so the tests start from the same entry
        // point the launcher uses.
        assertEquals(SplashscreenActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashscreenActivity.class, intent).setup();
    }

    private Object appOpenAd() throws Exception {
        // Reads appOpenAd from the private manager object; this depends on both field names as
        // they stand.
        return read(field(MyApplication.class, "appOpenAdManager").get(app), "appOpenAd");
    }

    @Test
    public void splashFillsItsBarWhileConsentAndAdsStartThenOpensMain() throws Exception {
        SplashscreenActivity splash = launch().get();
        MyApplication application = (MyApplication) app;
        idleUntil(application::isAdAvailable);
        assertTrue(MobileAds.isInitialized(app));
        assertEquals("YOUR_ONESIGNAL_APP_ID", OneSignal.getAppId());
        // A fresh install counts this launch as 1.
        assertEquals(1, prefs("MyAppPrefs").getInt("app_open_count", 0));

        ProgressBar bar = splash.findViewById(R.id.progressBar);
        // After 1500 ms the bar is at 50 and nothing has started yet.
        idleFor(1500);
        assertEquals(50, bar.getProgress());
        assertNull(shadowOf(splash).getNextStartedActivity());

        Object preloaded = appOpenAd();
        // Another 1600 ms, 3100 ms in all, fills the bar to 100 and starts MainActivity.
        idleFor(1600);
        assertEquals(100, bar.getProgress());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Before the fourth launch the preloaded ad is kept, not shown.
        assertSame(preloaded, appOpenAd());
    }

    @Test
    public void failedConsentUpdateStillOpensMainWithoutAds() throws Exception {
        goOffline();
        SplashscreenActivity splash = launch().get();
        // 3100 ms covers the whole splash, so the main screen opens even though the offline
        // consent update failed.
        idleFor(3100);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertFalse(MobileAds.isInitialized(app));
        assertFalse(((MyApplication) app).isAdAvailable());
    }

    @Test
    @Config(application = FourthLaunch.class)
    public void fromTheFourthLaunchAppOpenAdsShowAtSplashAndOnReturnAfterAMinute() throws Exception {
        assertEquals(4, prefs("MyAppPrefs").getInt("app_open_count", 0));
        ActivityController<SplashscreenActivity> controller = launch();
        idleUntil(((MyApplication) app)::isAdAvailable);
        Object preloaded = appOpenAd();
        idleFor(3100);
        assertNotNull(shadowOf(controller.get()).getNextStartedActivity());
        Object next = appOpenAd();
        assertNotNull(next);
        assertNotSame("shown, then the next one loaded", preloaded, next);

        controller.pause().stop();
        // A return after 30 seconds keeps the same ad, and one after 61 seconds shows and replaces
        // it, so the threshold lies between these two durations.
        idleFor(30_000);
        controller.restart().resume();
        assertSame("back within a minute: no ad", next, appOpenAd());

        controller.pause().stop();
        idleFor(61_000);
        controller.restart().resume();
        assertNotSame("back after a minute: shown", next, appOpenAd());
    }
}
