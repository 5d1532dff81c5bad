/*
 * Robolectric tests of MainActivity and its flows: the web view loading the configured server, and
 * back navigation through its history. They also cover the bundled offline page chosen by
 * CustomWebViewClient and the first-run terms dialog with its links. Further tests follow the
 * two-step tutorial and the notification offer after it, and use WebViewActivity as the link
 * viewer. The tests track progress through the first-run flow by the MyAppPrefs flags isFirstRun
 * and tutorial_shown, which they set directly to start at a later step.
 */
package com.welrador.IA;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Proxy;

public class MainScreenTest extends AppTest {
    @Test
    public void mainScreenLoadsTheWebAppAndBackWalksItsHistory() {
        MainActivity activity = start(MainActivity.class).get();
        WebView web = activity.findViewById(R.id.web1);
        ShadowWebView shadow = shadowOf(web);
        // The loaded URL is the server_url that the base set-up stored before the start.
        assertEquals("http://127.0.0.1:3000/", shadow.getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(web.getSettings().getDomStorageEnabled());

        // With history, back goes back once and the activity stays; without history, back finishes
        // the activity.
        shadow.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadow.setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private static String pageAfterError(boolean mainFrame, int code) {
        // A fresh web view in its own activity gives each call a clean last-loaded URL.
        WebView web = new WebView(Robolectric.setupActivity(WebViewActivity.class));
        // The request is a dynamic proxy whose isForMainFrame returns the chosen flag; every other
        // method returns null.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(
                WebResourceRequest.class.getClassLoader(), new Class<?>[]{WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("isForMainFrame") ? mainFrame : null);
        new MainActivity.CustomWebViewClient(web.getContext()).onReceivedError(web, request, new WebResourceError() {
            @Override
            public int getErrorCode() {
                return code;
            }

            @Override
            public CharSequence getDescription() {
                return "error";
            }
        });
        // Null means the client loaded nothing in response to the error.
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void onlyMainFrameConnectionErrorsShowTheBundledNoInternetPage() throws Exception {
        String page = "file:///android_asset/no_internet.html";
        // Host lookup, connect and timeout failures of the main frame all lead to
        // no_internet.html. A missing file, or a host failure in a subframe, loads nothing.
        assertEquals(page, pageAfterError(true, WebViewClient.ERROR_HOST_LOOKUP));
        assertEquals(page, pageAfterError(true, WebViewClient.ERROR_CONNECT));
        assertEquals(page, pageAfterError(true, WebViewClient.ERROR_TIMEOUT));
        assertNull(pageAfterError(true, WebViewClient.ERROR_FILE_NOT_FOUND));
        assertNull(pageAfterError(false, WebViewClient.ERROR_HOST_LOOKUP));
        // The asset must exist and its first byte must be non-zero.
        assertTrue(app.getAssets().open("no_internet.html").read() > 0);
    }

    @Test
    public void firstRunTermsOpenLinksThenContinueToTheTutorial() {
        MainActivity activity = start(MainActivity.class).get();
        // With fresh preferences, the first dialog shown is the terms dialog.
        Dialog terms = dialog();
        TextView message = terms.findViewById(R.id.dialogMessage);
        // The message's clickable spans are its links; there must be two, and the second opens the
        // privacy address.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(message);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        // The link opens inside the app through WebViewActivity, with the address passed as the
        // url extra.
        assertEquals("https://legal.example/privacy", opened.getStringExtra("url"));

        assertTrue(texts(terms).contains("Continuar"));
        // Continuing closes the terms, clears isFirstRun and shows the tutorial's first step.
        click(terms, AlertDialog.BUTTON_POSITIVE);
        assertFalse(terms.isShowing());
        assertFalse(prefs("MyAppPrefs").getBoolean("isFirstRun", true));
        assertNotNull(dialog().findViewById(R.id.nextButton));
    }

    private Dialog finishTutorial() {
        // Marking the first run as done skips the terms, so the activity opens straight at the
        // tutorial.
        prefs("MyAppPrefs").edit().putBoolean("isFirstRun", false).commit();
        start(MainActivity.class);
        Dialog tutorial = dialog();
        tutorial.findViewById(R.id.nextButton).performClick();
        // Next keeps the same dialog on screen and does not yet record the tutorial as shown.
        assertSame(tutorial, dialog());
        assertFalse(prefs("MyAppPrefs").getBoolean("tutorial_shown", false));
        // Finishing closes the tutorial and sets tutorial_shown. The dialog showing after that is
        // the notification offer, and the caller receives it.
        tutorial.findViewById(R.id.finishButton).performClick();
        assertFalse(tutorial.isShowing());
        assertTrue(prefs("MyAppPrefs").getBoolean("tutorial_shown", false));
        return dialog();
    }

    @Test
    public void tutorialTakesTwoStepsThenOffersNotificationsAndIsNotShownAgain() {
        Dialog notifications = finishTutorial();
        assertEquals("Ahora no", ((AlertDialog) notifications).getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // Declining closes the offer without any toast.
        click(notifications, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(notifications.isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());

        // A later start shows no new dialog, because tutorial_shown stays true: the latest dialog
        // is still the declined offer.
        start(MainActivity.class);
        assertSame(notifications, org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }

    @Test
    public void notificationOptInThanksOnlyWhenGranted() {
        Dialog notifications = finishTutorial();
        assertEquals("Activar avisos", ((AlertDialog) notifications).getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // Before the notification permission is granted, accepting produces no toast.
        click(notifications, AlertDialog.BUTTON_POSITIVE);
        assertNull(ShadowToast.getTextOfLatestToast());

        // Granting the permission and resetting tutorial_shown lets the tutorial run again; this
        // time accepting shows the thanks toast.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        prefs("MyAppPrefs").edit().putBoolean("tutorial_shown", false).commit();
        click(finishTutorial(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("¡Genial! Te mantendremos informado.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linkViewerLoadsItsUrlOrStaysEmpty() {
        Intent intent = new Intent(app, WebViewActivity.class).putExtra("url", "https://legal.example/terms-of-use");
        WebViewActivity viewer = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // The url extra is loaded as given; without the extra, nothing is loaded at all.
        assertEquals("https://legal.example/terms-of-use", shadowOf((WebView) viewer.findViewById(R.id.webView)).getLastLoadedUrl());
        WebViewActivity empty = Robolectric.setupActivity(WebViewActivity.class);
        assertNull(shadowOf((WebView) empty.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
