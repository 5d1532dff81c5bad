/*
 * Robolectric tests of ads and consent, seen from MainActivity and from the consent manager
 * singleton. Online, consent succeeds, the Mobile Ads SDK initializes and a banner fills
 * ad_view_container. Offline, set through goOffline, the consent update fails and the SDK stays
 * uninitialized. Because ad start-up runs on another thread, the tests drive the main looper with
 * idleUntil. They read the outcome of menu choices through Robolectric's popup and toast shadows.
 */
package com.welrador.IA;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.PopupMenu;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.ump.FormError;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class AdsTest extends AppTest {
    /**
     * Returns the banner container's first child as an AdView, or null while the container is
     * empty, so polling conditions can test for the banner before reading its state.
     */
    private static AdView banner(Activity activity) {
        FrameLayout container = activity.findViewById(R.id.ad_view_container);
        return container.getChildCount() == 0 ? null : (AdView) container.getChildAt(0);
    }

    @Test
    public void withConsentAScreenWideBannerLoadsAndFollowsTheActivity() throws Exception {
        ActivityController<MainActivity> controller = start(MainActivity.class);
        MainActivity activity = controller.get();
        // The null check comes first in the condition, so the state is read only once the banner
        // has been added.
        idleUntil(() -> banner(activity) != null && banner(activity).getState().equals("loaded"));
        AdView banner = banner(activity);
        assertEquals("loaded", banner.getState());
        // The banner's width equals the screen width in dp, which shows its size is taken from the
        // current configuration.
        assertEquals(activity.getResources().getConfiguration().screenWidthDp, banner.getAdSize().getWidth());
        // Pausing, resuming and destroying the activity are each mirrored in the banner's state
        // string.
        controller.pause();
        assertEquals("paused", banner.getState());
        controller.resume();
        assertEquals("loaded", banner.getState());
        controller.pause().stop().destroy();
        assertEquals("destroyed", banner.getState());
    }

    @Test
    public void withoutConsentNoBannerLoads() throws Exception {
        goOffline();
        MainActivity activity = start(MainActivity.class).get();
        // A condition that never holds runs all 400 rounds of idleUntil, about two seconds of
        // sleeping plus looper work, so asynchronous start-up has had its chance before the
        // absence of a banner is asserted.
        idleUntil(() -> false);
        assertNull(banner(activity));
        assertFalse(MobileAds.isInitialized(app));
    }

    private static PopupMenu openMore(MainActivity activity) {
        // Clicks the toolbar's more item and returns the popup menu it opened, as recorded by the
        // popup shadow.
        shadowOf(activity).clickMenuItem(R.id.action_more);
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    private static void choose(PopupMenu popup, int id) {
        MenuItem item = popup.getMenu().findItem(id);
        // Calls the popup's click listener directly and requires it to report the item as handled.
        assertTrue(shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item));
    }

    @Test
    public void theMoreMenuOpensPrivacyOptionsAndTheAdInspector() throws Exception {
        MainActivity activity = start(MainActivity.class).get();
        idleUntil(() -> MobileAds.isInitialized(app));
        PopupMenu popup = openMore(activity);
        assertTrue(popup.getMenu().findItem(R.id.privacy_settings).isVisible());
        choose(popup, R.id.privacy_settings);
        choose(popup, R.id.ad_inspector);
        // No toast after either choice means neither action reported an error.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutConsentPrivacyIsHiddenAndBothItemsToastTheirErrors() {
        goOffline();
        MainActivity activity = start(MainActivity.class).get();
        PopupMenu popup = openMore(activity);
        // Without consent the privacy item is hidden, yet its listener still runs when invoked
        // directly; each item then toasts the error text it was given.
        assertFalse(popup.getMenu().findItem(R.id.privacy_settings).isVisible());
        choose(popup, R.id.privacy_settings);
        assertEquals("The privacy options form is not required.", ShadowToast.getTextOfLatestToast());
        choose(popup, R.id.ad_inspector);
        assertEquals("The Mobile Ads SDK is not initialized; call MobileAds.initialize() first.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theConsentManagerGathersConsentAndReportsAFailedUpdate() {
        // A WebViewActivity serves as the host activity for the consent calls.
        Activity activity = Robolectric.setupActivity(WebViewActivity.class);
        GoogleMobileAdsConsentManager manager = GoogleMobileAdsConsentManager.getInstance(app);
        List<FormError> results = new ArrayList<>();
        goOffline();
        // Offline, the update fails and the listener receives a non-null error, so ads cannot be
        // requested and privacy options are not required.
        manager.gatherConsent(activity, results::add);
        assertNotNull(results.get(0));
        assertFalse(manager.canRequestAds());
        assertFalse(manager.isPrivacyOptionsRequired());

        goOnline();
        // Online, the same manager gathers consent with a null error, after which ads may be
        // requested and privacy options are required.
        manager.gatherConsent(activity, results::add);
        assertNull(results.get(1));
        assertTrue(manager.canRequestAds());
        assertTrue(manager.isPrivacyOptionsRequired());
        manager.showPrivacyOptionsForm(activity, results::add);
        // Showing the privacy form reports exactly once more, with a null error, for three results
        // in all.
        assertEquals(3, results.size());
        assertNull(results.get(2));
    }
}
