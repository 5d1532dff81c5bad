/*
 * Tests of how MainActivity answers a web page's file inputs. The chrome client's file chooser
 * callback opens a dialog offering the camera or files. The chosen source is launched for a
 * result, and that result goes back to the page's callback, which gets null when nothing came
 * back. Uploads are counted per day in UploadCounterPrefs. With two uploads already counted for
 * today, a rewarded ad must be watched first; its reward is stored as hasUnspentReward and spent
 * by the next upload. Each test begins with MainActivity started and the ads SDK initialized.
 */
package com.welrador.IA;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.ListView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UploadTest extends AppTest {
    private MainActivity activity;
    private SharedPreferences uploads;
    /** What the page's file inputs received, one entry a request. */
    private final List<Uri[]> answers = new ArrayList<>();

    @Before
    public void startMain() throws Exception {
        activity = start(MainActivity.class).get();
        // Waiting for initialization means the ad-related paths run against an initialized SDK.
        idleUntil(() -> MobileAds.isInitialized(app));
        uploads = prefs("UploadCounterPrefs");
    }

    private Dialog fileInput() {
        WebView web = activity.findViewById(R.id.web1);
        // Plays the page's file input by calling onShowFileChooser with the answers list as the
        // value callback and no parameters, then returns whatever dialog is showing.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, answers::add, null);
        return dialog();
    }

    private static void pick(Dialog options, int item) {
        // Clicks the item at the given position of the first list found in the dialog, then runs
        // the work that the click posted.
        findList(options.getWindow().getDecorView()).performItemClick(null, item, item);
        idleFor(0);
    }

    /**
     * Depth-first search that returns the first ListView, or null when the tree has none.
     */
    private static ListView findList(android.view.View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void useUpQuota() {
        // Today's date in yyyy-MM-dd with a count of 2 is the state in which the next file input
        // meets the ad dialog.
        uploads.edit().putString("lastUploadDate", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()))
                .putInt("dailyUploadCount", 2).commit();
    }

    @Test
    public void aFileInputOffersCameraOrFilesAndHandsTheChosenFileToThePage() {
        Dialog options = fileInput();
        // Item 1 is the files option; item 0 is the camera.
        assertEquals("📁 Añadir archivos (fotos, documentos, etc.)", findList(options.getWindow().getDecorView()).getAdapter().getItem(1).toString());
        fileInput();
        // While the first request's dialog is open, a second request shows nothing new.
        assertSame("a second request waits for the first", options, dialog());
        pick(options, 1);
        assertFalse(options.isShowing());
        // The count rises as soon as a source is picked, before any file comes back.
        assertEquals(1, uploads.getInt("dailyUploadCount", 0));
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getAction());

        Uri file = Uri.parse("content://files/report.pdf");
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(file));
        // A picked file reaches the page as a one-element array.
        assertArrayEquals(new Uri[]{file}, answers.get(0));

        pick(fileInput(), 1);
        // A cancelled pick answers the page with null, but the upload was already counted, which
        // raises the count to 2.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(answers.get(1));
        assertEquals(2, uploads.getInt("dailyUploadCount", 0));
    }

    @Test
    public void theCameraWritesThroughTheFileProviderAndThePhotoGoesToThePage() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        // Registering an activity for the capture intent gives the camera request a handler to
        // resolve to; the next test has none.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        pick(fileInput(), 0);
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture writes to a content URI of the app's file provider.
        assertEquals("com.welrador.IA.provider", output.getAuthority());
        try (OutputStream photo = app.getContentResolver().openOutputStream(output)) {
            photo.write(new byte[]{1, 2, 3});
        }
        // The capture returns OK with no data, and the page receives a file URI to the same photo;
        // its length of 3 matches the bytes written through the content URI.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);
        Uri saved = answers.get(0)[0];
        assertEquals("file", saved.getScheme());
        assertEquals(3, new java.io.File(saved.getPath()).length());
    }

    @Test
    public void withNoCameraAppThePageIsReleased() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        pick(fileInput(), 0);
        // No capture is launched and the page gets null, so the next file input shows the options
        // dialog again instead of being blocked.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertNull(answers.get(0));
        assertTrue(texts(fileInput()).contains("Elegir una opción"));
    }

    @Test
    public void aPhotoThatReturnsToARecreatedScreenIsDroppedWithoutACrash() {
        // A result delivered to a freshly recreated activity, which has no pending file request of
        // its own, must return without throwing.
        start(MainActivity.class).recreate().get().onActivityResult(103, Activity.RESULT_OK, null);
    }

    @Test
    public void aRefusedCameraPermissionToastsAndReleasesThePage() {
        pick(fileInput(), 0);
        // Without the camera permission, picking the camera first asks for it.
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Denying the permission toasts the message and answers the page exactly once, with null.
        activity.onRequestPermissionsResult(101, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("El permiso de cámara es necesario para tomar fotos.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, answers.size());
        assertNull(answers.get(0));
        assertTrue(texts(fileInput()).contains("Elegir una opción"));
    }

    @Test
    public void pastTheQuotaTheAdDialogShowsAndCancelReleasesThePage() {
        useUpQuota();
        Dialog confirm = fileInput();
        assertEquals("Ver anuncio", ((AlertDialog) confirm).getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // Cancelling answers the page with null, and the next request gets a new dialog instead of
        // the old one.
        click(confirm, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(confirm.isShowing());
        assertNull(answers.get(0));
        assertNotSame(confirm, fileInput());
    }

    @Test
    public void theQuotaResetsOnANewDay() {
        // A stored date in the past resets the count and clears any unspent reward, so this pick
        // counts as today's first upload.
        uploads.edit().putString("lastUploadDate", "2000-01-01").putInt("dailyUploadCount", 2).putBoolean("hasUnspentReward", true).commit();
        pick(fileInput(), 1);
        assertEquals(1, uploads.getInt("dailyUploadCount", 0));
        assertFalse(uploads.getBoolean("hasUnspentReward", true));
    }

    @Test
    public void aRewardedAdUnlocksOneUploadAndItsCreditIsSpentFirst() {
        useUpQuota();
        click(fileInput(), AlertDialog.BUTTON_POSITIVE);
        // The first attempt finds no ad ready, so it toasts and answers the page with null.
        assertEquals("El anuncio no está listo. Inténtalo de nuevo.", ShadowToast.getTextOfLatestToast());
        assertNull(answers.get(0));

        // On the second attempt the ad shows, its reward is stored and the options dialog opens.
        // The upload that follows spends the reward and leaves the count at 2.
        click(fileInput(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(uploads.getBoolean("hasUnspentReward", false));
        Dialog options = dialog();
        assertTrue(texts(options).contains("Elegir una opción"));
        pick(options, 1);
        assertFalse(uploads.getBoolean("hasUnspentReward", true));
        assertEquals(2, uploads.getInt("dailyUploadCount", 0));
    }

    @Test
    public void closingTheRewardedAdBeforeItsRewardReleasesThePage() {
        useUpQuota();
        click(fileInput(), AlertDialog.BUTTON_POSITIVE);
        // watchedToEnd is a static switch on RewardedAd, so finally restores it to keep other
        // tests from seeing it false.
        RewardedAd.watchedToEnd = false;
        try {
            click(fileInput(), AlertDialog.BUTTON_POSITIVE);
        } finally {
            RewardedAd.watchedToEnd = true;
        }
        // Closing the ad early answers the page with null and stores no reward, and a later
        // request still gets a dialog.
        assertNull(answers.get(1));
        assertFalse(uploads.getBoolean("hasUnspentReward", false));
        assertNotNull(fileInput());
    }
}
