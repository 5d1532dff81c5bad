/*
 * Base class of the app's Robolectric tests. Before each test it records the emulated network so
 * that it can be restored later. It also points the server_url preference at a local address and
 * clears the consent manager singleton by reflection. Subclasses then use its helpers to switch
 * connectivity, drive the main looper, start activities, find the dialog now showing and collect
 * visible texts.
 */
package com.welrador.IA;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Shared set-up of the app's tests: a fresh app pointed at this machine, and small look-ups. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * The application of the current test, fetched again in each set-up.
     */
    Application app;
    /**
     * The active network seen at set-up, kept so that goOnline can restore it after goOffline
     * removed it.
     */
    private NetworkInfo online;

    @Before
    public void pointAtThisMachine() throws Exception {
        app = RuntimeEnvironment.getApplication();
        online = app.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        // commit writes synchronously, so the URL is stored before any activity reads it.
        prefs("MyAppPrefs").edit().putString("server_url", "http://127.0.0.1:3000/").commit();
        // The consent manager is a process-wide singleton; each test's app gets its own.
        field(GoogleMobileAdsConsentManager.class, "instance").set(null, null);
    }

    android.content.SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Finds only fields declared on exactly the given class, not inherited ones, and opens the
     * field to reflective access.
     */
    static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /**
     * Looks the field up on the target's runtime class, so the field must be declared there rather
     * than in a superclass.
     */
    static Object read(Object target, String name) throws Exception {
        return field(target.getClass(), name).get(target);
    }

    void goOffline() {
        // Setting no active network makes the app's connectivity checks see the device as offline.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    void goOnline() {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(online);
    }

    /** Runs the main looper, with time for the ads start-up thread, until done says so. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // At most 400 rounds of a 5 ms sleep plus a looper idle, about two seconds. It then
        // returns without failing and leaves the assertion to the caller.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void idleFor(long millis) {
        // Advances the emulated clock by the given time and runs whatever falls due; zero runs
        // only what is already queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static <T extends Activity> ActivityController<T> start(Class<T> type) {
        // setup takes the activity through create, start, post-create, resume and becoming
        // visible.
        return Robolectric.buildActivity(type).setup();
    }

    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns the most recent dialog only while it is showing, so a dismissed dialog counts as
        // none.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Clicks one of an alert dialog's buttons and lets its handler run. */
    static void click(Dialog dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        // A zero-time idle runs the handlers that the click posted.
        idleFor(0);
    }

    /** The texts that the view shows, its children's included. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A text view counts only when it and all its ancestors are visible; a text view that is
        // not shown adds nothing.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    static List<String> texts(Dialog dialog) {
        // Walking the window's decor view includes the title, message and button texts, since
        // buttons are text views.
        return texts(dialog.getWindow().getDecorView());
    }
}
