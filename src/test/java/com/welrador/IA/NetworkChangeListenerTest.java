/*
 * Sends connectivity broadcasts to a running MainActivity and follows the dialogs they produce.
 * Online, nothing new appears. Offline, the check dialog shows, and retry replaces it until the
 * connection returns. Once the activity has stopped, broadcasts no longer produce a dialog.
 */
package com.welrador.IA;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class NetworkChangeListenerTest extends AppTest {
    private void connectivityChanges() {
        // The zero-time idle lets the receiver run on the main looper before any dialog is
        // inspected.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idleFor(0);
    }

    @Test
    public void offlineTheCheckDialogShowsUntilRetryFindsTheConnection() {
        ActivityController<MainActivity> controller = start(MainActivity.class);
        Dialog terms = dialog();
        connectivityChanges();
        // The latest dialog is still the first-run terms dialog, so the online broadcast added
        // nothing.
        assertSame("online: nothing shows", terms, dialog());

        goOffline();
        connectivityChanges();
        Dialog check = dialog();
        assertNotSame(terms, check);
        assertNotNull(check.findViewById(R.id.wifi_image_view));
        check.findViewById(R.id.btn_retry).performClick();
        // Retry while still offline dismisses the check dialog and shows a new one.
        Dialog again = dialog();
        assertFalse(check.isShowing());
        assertNotNull(again.findViewById(R.id.btn_retry));

        goOnline();
        again.findViewById(R.id.btn_retry).performClick();
        assertFalse(again.isShowing());
        // Retry once online dismisses the dialog and creates no other.
        assertSame(again, ShadowDialog.getLatestDialog());

        controller.pause().stop();
        goOffline();
        connectivityChanges();
        assertSame("stopped: no longer listening", again, ShadowDialog.getLatestDialog());
    }
}
