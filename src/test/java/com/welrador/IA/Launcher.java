/*
 * Walks the app's activities as a chain. The launch intent names the first activity, which is
 * built and set up. The loop then waits for that activity to start another and prints its visible
 * views. It continues with the new intent until an activity starts nothing. Printing is a
 * recursive walk that reports texts, determinate progress and web view addresses, and descends
 * into every other view group.
 */
package com.welrador.IA;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The app's host here: starts the launcher activity as on a fresh install, runs the main looper
 * through the splash, follows each started activity and prints what the screen shows. Run it with
 * mvn test -Dtest=Launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The server URL is stored before the first activity starts, so the main screen loads from
        // the local address.
        app.getSharedPreferences("MyAppPrefs", 0).edit().putString("server_url", "http://127.0.0.1:3000/").commit();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Ends once an activity starts nothing within its wait, because the inner loop then leaves
        // intent null.
        while (intent != null) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Waits up to 70 rounds of a 5 ms sleep and 50 ms of emulated time, about 3.5 seconds
            // of app time, for the next started activity. The assignment inside the condition
            // carries that intent to the outer loop.
            for (int i = 0; i < 70 && (intent = shadowOf(activity).getNextStartedActivity()) == null; i++) {
                Thread.sleep(5);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            // Printing comes after the wait, so each screen appears as it stood when it handed
            // over or gave up.
            System.out.println("== " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView(), "  ");
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Only the latest dialog is printed, and only while it is showing.
            if (dialog != null && dialog.isShowing()) {
                System.out.println("  dialog:");
                print(dialog.getWindow().getDecorView(), "    ");
            }
        }
    }

    private static void print(View view, String indent) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ProgressBar && !((ProgressBar) view).isIndeterminate()) {
            System.out.println(indent + "progress: " + ((ProgressBar) view).getProgress() + "%");
        } else if (view instanceof WebView) {
            System.out.println(indent + "WebView: " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
