/*
 * This activity hosts a WebView that loads a server address kept in preferences, and it answers
 * the page's file-picker requests with either a camera photo or a file the user chooses. Uploads
 * are metered per day in SharedPreferences: a count of free uploads plus one reward credit, which
 * is earned by watching a rewarded ad and cleared when the formatted local date changes. A pending
 * request sits in mUploadMessageArray with isWaitingForFileUpload set, and the camera, chooser,
 * permission, dialog and ad paths answer it with URIs or null before clearing the flag. Ads start
 * only after consent allows them: the SDK is initialized once, and the banner loads after the
 * first layout pass. The first launch shows terms, then a two-step tutorial, then a notification
 * prompt on Android 13 and later.
 */
package com.welrador.IA;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.ump.FormError;
import com.onesignal.Continue;
import com.onesignal.OneSignal;
import com.welrador.IA.utility.NetworkChangeListener;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class MainActivity extends AppCompatActivity {

    /**
     * Swaps the whole page for the bundled offline page when the main document fails with a host
     * lookup, connect or timeout error. Other error codes leave the page as it is.
     */
    public static class CustomWebViewClient extends WebViewClient {
        private Context context;

        public CustomWebViewClient(Context context) {
            this.context = context;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Failed subresources such as images or scripts also reach this method, so the frame
            // check stops one missing asset from replacing a page that otherwise loaded.
            if (request.isForMainFrame()) {
                int errorCode = error.getErrorCode();
                if (errorCode == ERROR_HOST_LOOKUP || errorCode == ERROR_CONNECT || errorCode == ERROR_TIMEOUT) {
                    view.loadUrl("file:///android_asset/no_internet.html");
                }
            }
        }
    }

    /**
     * Loads every navigated URL in the same WebView and returns true, so the system never hands
     * the link to an outside browser.
     */
    public class MyWebViewClient extends WebViewClient {
        private MyWebViewClient() {}

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Registered in onStart and unregistered in onStop, so it listens only while the activity is
     * visible.
     */
    NetworkChangeListener networkChangeListener = new NetworkChangeListener();
    private WebSettings myWebSettings;
    private WebView myWebView;
    private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
    private FrameLayout adContainerView;
    private AdView adView;
    private RewardedAd rewardedAd;
    /**
     * Set while a RewardedAd.load call is in flight, so a second call does not start another load
     * before the first callback arrives.
     */
    private boolean isLoadingRewardedAd = false;
    /**
     * Both onCreate and the consent callback may request SDK initialization. The flag lets only
     * the first of those calls through.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    /**
     * Flipped by the first global layout callback. Banner loading waits for it so the container is
     * already laid out when the ad is added.
     */
    private final AtomicBoolean initialLayoutComplete = new AtomicBoolean(false);
    /**
     * The WebView's file-chooser callback. Each path answers it once, with URIs or with null, and
     * then nulls the field so the WebView is never answered twice.
     */
    private ValueCallback<Uri[]> mUploadMessageArray;
    private String currentPhotoPath;
    /**
     * True from the moment a chooser request arrives until some path answers it. While it is true,
     * new chooser requests are ignored.
     */
    private boolean isWaitingForFileUpload = false;
    private SharedPreferences uploadPrefs;

    /**
     * Free uploads per day. With 2, stored counts 0 and 1 open the options dialog, and a count of
     * 2 leads to the ad offer.
     */
    private static final int MAX_FREE_UPLOADS = 2;
    private static final String UPLOAD_PREFS_NAME = "UploadCounterPrefs";
    private static final String KEY_UPLOAD_COUNT = "dailyUploadCount";
    private static final String KEY_LAST_UPLOAD_DATE = "lastUploadDate";
    /**
     * A boolean, so at most one unspent reward is stored at a time. Watching another ad before
     * spending this one does not stack.
     */
    private static final String KEY_HAS_UNSPENT_REWARD = "hasUnspentReward";

    private static final String PREF_TUTORIAL_SHOWN = "tutorial_shown";
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    private static final String REWARDED_AD_UNIT_ID = "ca-app-pub-0000000000000000/1111111111";
    /**
     * Request codes that tell the results apart in onActivityResult and
     * onRequestPermissionsResult, so each value has to stay distinct.
     */
    private static final int STORAGE_PERMISSION_REQUEST = 102;
    private static final int REQUEST_IMAGE_CAPTURE = 103;
    private static final int FILECHOOSER_RESULTCODE = 104;
    private static final int PERMISSIONS_FOR_UPLOAD_REQUEST = 105;
    private static final int CAMERA_PERMISSION_REQUEST = 101;

    public class MyWebChromeClient extends WebChromeClient {
        private MyWebChromeClient() {}

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Ignore new requests while a previous upload is still pending
            if (isWaitingForFileUpload) {
                return true;
            }
            // The callback is stored before any dialog opens, so the dialog, permission and
            // activity-result handlers can all answer it later. Returning true tells the WebView
            // that the app will deliver the result.
            mUploadMessageArray = filePathCallback;
            isWaitingForFileUpload = true;
            tryToShowUploadOptions();
            return true;
        }
    }

    /**
     * Builds a timestamped name in app-specific external storage. createTempFile adds random
     * characters, so two shots in the same second still get separate files. The absolute path is
     * kept for onActivityResult, since the camera app returns no data when EXTRA_OUTPUT is set.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(null);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Asks a camera app to write the full-size image into a FileProvider URI. The authority string
     * must match a provider declared under the package name with the ".provider" suffix, or
     * getUriForFile throws.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            // photoFile stays null when createImageFile fails. Execution then falls through, and
            // the request is answered with null.
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(this, getPackageName() + ".provider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
                // Returning here keeps the callback and the waiting flag alive until
                // onActivityResult. The code below runs only when no camera app resolves or the
                // file could not be created.
                return;
            }
        }
        if (mUploadMessageArray != null) {
            mUploadMessageArray.onReceiveValue(null);
            mUploadMessageArray = null;
        }
        isWaitingForFileUpload = false;
    }

    // Spends the reward credit if there is one, otherwise counts a free upload
    private void handleSuccessfulUploadAction() {
        // The reset runs first so a credit left over from an earlier day is cleared instead of
        // being spent. Example: count 1 with no credit becomes count 2, while a credit turns into
        // false and leaves the count unchanged.
        resetDailyCounterIfNeeded();
        SharedPreferences.Editor editor = uploadPrefs.edit();
        boolean hasRewardCredit = uploadPrefs.getBoolean(KEY_HAS_UNSPENT_REWARD, false);
        if (hasRewardCredit) {
            editor.putBoolean(KEY_HAS_UNSPENT_REWARD, false);
        } else {
            int currentCount = uploadPrefs.getInt(KEY_UPLOAD_COUNT, 0);
            editor.putInt(KEY_UPLOAD_COUNT, currentCount + 1);
        }
        editor.apply();
    }

    /**
     * getAndSet returns the previous value, so every call after the first returns at once. The
     * initialization work then runs on a new thread instead of the UI thread.
     */
    private void initializeMobileAdsSdk() {
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }
        new Thread(new MainActivityTask(this, 0)).start();
    }

    /**
     * MobileAds.initialize is called from the worker thread. The follow-up is posted back with
     * runOnUiThread because views can only be touched on the UI thread.
     */
    static void initializeMobileAdsAndLoadBanner(MainActivity activity) {
        MobileAds.initialize(activity, new InitializationListener(0));
        activity.runOnUiThread(new MainActivityTask(activity, 1));
    }

    static void onInitializationComplete(InitializationStatus initializationStatus) {
    }

    /**
     * The previous AdView is destroyed and the container emptied before a new one is added, so at
     * most one banner lives in the container. The size is worked out from the current window width
     * on each call.
     */
    private void loadBanner() {
        if (adView != null) {
            adView.destroy();
        }
        adView = new AdView(this);
        adView.setAdUnitId(AD_UNIT_ID);
        adView.setAdSize(getAdSize());
        adContainerView.removeAllViews();
        adContainerView.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Skips the load until the first layout pass has run. The layout listener in onCreate covers
     * the case where consent arrives before layout.
     */
    void loadBannerIfLayoutReady() {
        if (initialLayoutComplete.get()) {
            loadBanner();
        }
    }

    /**
     * Keeps at most one cached ad and one load in flight. Both callbacks clear the loading flag,
     * and failure also nulls the ad, so the next call tries again.
     */
    private void loadRewardedAd() {
        if (rewardedAd != null || isLoadingRewardedAd) {
            return;
        }
        isLoadingRewardedAd = true;
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(this, REWARDED_AD_UNIT_ID, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                rewardedAd = ad;
                isLoadingRewardedAd = false;
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                rewardedAd = null;
                isLoadingRewardedAd = false;
            }
        });
    }

    // Replaces URL spans so links open inside WebViewActivity
    private void makeLinksClickable(TextView textView) {
        CharSequence text = textView.getText();
        if (text instanceof Spannable) {
            Spannable txt = (Spannable) text;
            // Spans are read from the original text and re-applied with the same start, end and
            // flags. The new SpannableString starts with copies of the old spans, so each URLSpan
            // is removed after its replacement is added. Text that is not Spannable is left
            // unchanged.
            URLSpan[] spans = txt.getSpans(0, text.length(), URLSpan.class);
            SpannableString newText = new SpannableString(text);
            for (final URLSpan urlSpan : spans) {
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        String url = urlSpan.getURL();
                        Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                    }
                };
                newText.setSpan(clickableSpan, txt.getSpanStart(urlSpan), txt.getSpanEnd(urlSpan), txt.getSpanFlags(urlSpan));
                newText.removeSpan(urlSpan);
            }
            textView.setText(newText);
            if (!(textView.getMovementMethod() instanceof LinkMovementMethod)) {
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    private void openStorageChooser() {
        Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        getContentIntent.addCategory(Intent.CATEGORY_OPENABLE);
        getContentIntent.setType("*/*");
        startActivityForResult(getContentIntent, FILECHOOSER_RESULTCODE);
    }

    // A limited number of free uploads per day; after that a rewarded ad unlocks one more
    private void proceedWithUploadLogic() {
        // Example: count 2 with no credit opens the ad offer, and a stored credit opens the
        // options dialog whatever the count is.
        resetDailyCounterIfNeeded();
        boolean hasUnspentReward = uploadPrefs.getBoolean(KEY_HAS_UNSPENT_REWARD, false);
        int currentCount = uploadPrefs.getInt(KEY_UPLOAD_COUNT, 0);
        if (hasUnspentReward) {
            showUploadOptionsDialog();
        } else if (currentCount < MAX_FREE_UPLOADS) {
            showUploadOptionsDialog();
        } else {
            showAdConfirmationDialog();
        }
    }

    private void resetDailyCounterIfNeeded() {
        // The current date is compared as a local yyyy-MM-dd string. Any mismatch, including no
        // stored date at all, zeroes the count and drops the credit, so neither carries into a new
        // day.
        String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        String lastUploadDate = uploadPrefs.getString(KEY_LAST_UPLOAD_DATE, "");
        if (!currentDate.equals(lastUploadDate)) {
            SharedPreferences.Editor editor = uploadPrefs.edit();
            editor.putString(KEY_LAST_UPLOAD_DATE, currentDate);
            editor.putInt(KEY_UPLOAD_COUNT, 0);
            editor.putBoolean(KEY_HAS_UNSPENT_REWARD, false);
            editor.apply();
        }
    }

    /**
     * Buttons are set through the builder's params object. The dialog is not cancelable, so back
     * presses and outside taps cannot close it and leave the upload pending.
     */
    private void showAdConfirmationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.RoundedDialog);
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_ad_confirmation_custom, null);
        builder.setView(dialogLayout);
        AlertController.AlertParams params = builder.P;
        params.mPositiveButtonText = Html.fromHtml("<font color='#007FFF'>Ver anuncio</font>");
        params.mPositiveButtonListener = new MainActivityClickListener(this, 0);
        params.mNegativeButtonText = Html.fromHtml("<font color='#FF6347'>Cancelar</font>");
        params.mNegativeButtonListener = new MainActivityClickListener(this, 1);
        params.mCancelable = false;
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    static void onWatchAdClicked(MainActivity activity, DialogInterface dialog, int which) {
        activity.showRewardedAd();
    }

    /**
     * Answers the pending chooser with null so the page can open a new request, then clears the
     * waiting flag.
     */
    static void onAdConfirmationCancelled(MainActivity activity, DialogInterface dialog, int which) {
        if (activity.mUploadMessageArray != null) {
            activity.mUploadMessageArray.onReceiveValue(null);
            activity.mUploadMessageArray = null;
        }
        activity.isWaitingForFileUpload = false;
        dialog.dismiss();
    }

    private void showNotificationPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.RoundedDialog);
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_notification_custom, null);
        builder.setView(dialogLayout);
        AlertController.AlertParams params = builder.P;
        params.mPositiveButtonText = Html.fromHtml("<font color='#007FFF'>Activar avisos</font>");
        params.mPositiveButtonListener = new MainActivityClickListener(this, 2);
        params.mNegativeButtonText = Html.fromHtml("<font color='#FF6347'>Ahora no</font>");
        params.mNegativeButtonListener = new DialogClickListener();
        params.mCancelable = false;
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    static void onEnableNotificationsClicked(MainActivity activity, DialogInterface dialog, int which) {
        activity.solicitarPermisoRealDeNotificaciones();
    }

    static void onNotNowClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * The content callback is attached before show so dismissal and show failure are both caught.
     * Each callback nulls rewardedAd because a shown ad cannot be shown again.
     */
    private void showRewardedAd() {
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            rewardedAd = null;
                            // Starts loading the next ad right away, so a later offer is more
                            // likely to find one ready.
                            loadRewardedAd();
                            // Closed before the reward: release the pending upload
                            if (!uploadPrefs.getBoolean(KEY_HAS_UNSPENT_REWARD, false)) {
                                if (mUploadMessageArray != null) {
                                    mUploadMessageArray.onReceiveValue(null);
                                    mUploadMessageArray = null;
                                }
                                isWaitingForFileUpload = false;
                            }
                        }
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            rewardedAd = null;
                            if (mUploadMessageArray != null) {
                                mUploadMessageArray.onReceiveValue(null);
                                mUploadMessageArray = null;
                            }
                            isWaitingForFileUpload = false;
                        }
                        @Override
                        public void onAdShowedFullScreenContent() {
                        }
                    });
            // The reward listener stores the credit and then opens the options dialog. The credit
            // is spent later, in handleSuccessfulUploadAction, when an option is picked.
            rewardedAd.show(this, rewardItem -> {
                SharedPreferences.Editor editor = uploadPrefs.edit();
                editor.putBoolean(KEY_HAS_UNSPENT_REWARD, true);
                editor.apply();
                showUploadOptionsDialog();
            });
        } else {
            Toast.makeText(this, "El anuncio no está listo. Inténtalo de nuevo.", Toast.LENGTH_SHORT).show();
            // Release the pending upload so the user can try again
            if (mUploadMessageArray != null) {
                mUploadMessageArray.onReceiveValue(null);
                mUploadMessageArray = null;
            }
            isWaitingForFileUpload = false;
            // Starts a load unless one is already in flight. loadRewardedAd checks the same flag
            // as well.
            if (!isLoadingRewardedAd) {
                loadRewardedAd();
            }
        }
    }

    /**
     * Html.fromHtml turns the two anchors into URL spans. makeLinksClickable then rewrites them so
     * tapping opens WebViewActivity with the link's URL.
     */
    private void showTermsAndPrivacyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.dialog_terms_privacy, null);
        builder.setView(dialogLayout);
        TextView messageTextView = dialogLayout.findViewById(R.id.dialogMessage);
        messageTextView.setText(Html.fromHtml("Al continuar, aceptas nuestros <a href='https://legal.example/terms-of-use'>Términos de Uso</a> y <a href='https://legal.example/privacy'>Política de Privacidad</a>."));
        messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
        makeLinksClickable(messageTextView);
        AlertController.AlertParams params = builder.P;
        params.mPositiveButtonText = Html.fromHtml("<font color='#007FFF'>Continuar</font>");
        params.mPositiveButtonListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Writing isFirstRun=false makes onCreate skip the terms on later launches. The
                // tutorial then follows directly, and its own flag decides whether it returns.
                SharedPreferences.Editor editor = getSharedPreferences("MyAppPrefs", MODE_PRIVATE).edit();
                editor.putBoolean("isFirstRun", false);
                editor.apply();
                dialog.dismiss();
                MainActivity.this.showTutorialDialog();
            }
        };
        params.mCancelable = false;
        AlertDialog dialog = builder.create();
        dialog.show();
        // The positive button exists only after show(), so its styling has to come after the
        // dialog is displayed.
        Button positiveButton = dialog.mAlert.mButtonPositive;
        if (positiveButton != null) {
            positiveButton.setTextColor(Color.WHITE);
            positiveButton.setBackground(getDrawable(R.drawable.shape_btn));
        }
    }

    private void showTutorialDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.RoundedDialog);
        LayoutInflater inflater = getLayoutInflater();
        View[] views = {
            inflater.inflate(R.layout.dialog_tutorial_step2, null),
            inflater.inflate(R.layout.dialog_tutorial_step3, null)
        };
        builder.setView(views[0]);
        AlertDialog dialog = builder.create();
        // A one-element array so the lambda can change the step counter. Example: tapping next on
        // step 0 sets it to 1, and 1 < 2 swaps in the second layout.
        int[] currentStep = {0};
        View.OnClickListener nextButtonListener = v -> {
            currentStep[0]++;
            if (currentStep[0] < views.length) {
                dialog.setView(views[currentStep[0]]);
            } else {
                SharedPreferences sharedPref = getSharedPreferences("MyAppPrefs", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putBoolean(PREF_TUTORIAL_SHOWN, true);
                editor.apply();
                dialog.dismiss();
            }
        };
        // Every layout except the last gets the next listener, and the last gets the finish
        // handler. Both store the tutorial flag, so a finished tutorial is not shown again.
        for (int i = 0; i < views.length; i++) {
            View view = views[i];
            if (i < views.length - 1) {
                Button nextButton = view.findViewById(R.id.nextButton);
                if (nextButton != null) {
                    nextButton.setOnClickListener(nextButtonListener);
                }
            } else {
                Button finishButton = view.findViewById(R.id.finishButton);
                if (finishButton != null) {
                    finishButton.setOnClickListener(v -> {
                        SharedPreferences sharedPref = getSharedPreferences("MyAppPrefs", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPref.edit();
                        editor.putBoolean(PREF_TUTORIAL_SHOWN, true);
                        editor.apply();
                        dialog.dismiss();
                        // Runtime notification permission exists only on Android 13 (API 33) and
                        // later, so earlier versions skip the prompt.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            showNotificationPermissionDialog();
                        }
                    });
                }
            }
        }
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Item order matters: index 0 is the camera and index 1 is the file chooser, and
     * onUploadOptionChosen switches on that index.
     */
    private void showUploadOptionsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.RoundedDialog);
        builder.P.mTitle = Html.fromHtml("<font color='#FFFFFF'>Elegir una opción</font>");
        CharSequence[] items = new CharSequence[]{
                Html.fromHtml("<font color='#FFFFFF'>📷 Cámara</font>"),
                Html.fromHtml("<font color='#FFFFFF'>📁 Añadir archivos (fotos, documentos, etc.)</font>")
        };
        builder.P.mItems = items;
        builder.P.mOnClickListener = new MainActivityClickListener(this, 3);
        builder.P.mNegativeButtonText = Html.fromHtml("<font color='#007FFF'>Cancelar</font>");
        builder.P.mNegativeButtonListener = new MainActivityClickListener(this, 4);
        builder.P.mCancelable = false;
        builder.create().show();
    }

    static void onUploadOptionChosen(MainActivity activity, DialogInterface dialog, int which) {
        // The credit or free count is charged when an option is picked, before the camera or
        // chooser runs.
        activity.handleSuccessfulUploadAction();
        switch (which) {
            case 0:
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    activity.dispatchTakePictureIntent();
                } else {
                    // The grant or denial comes back in onRequestPermissionsResult under this
                    // request code. A grant continues to the camera there.
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
                }
                break;
            case 1:
                activity.openStorageChooser();
                break;
        }
    }

    static void onUploadOptionsCancelled(MainActivity activity, DialogInterface dialog, int which) {
        // Cancelling answers the pending request with null and clears the flag, so the page can
        // ask again later.
        dialog.dismiss();
        if (activity.mUploadMessageArray != null) {
            activity.mUploadMessageArray.onReceiveValue(null);
            activity.mUploadMessageArray = null;
        }
        activity.isWaitingForFileUpload = false;
    }

    private void solicitarPermisoRealDeNotificaciones() {
        // The Toast appears only when the request call succeeded and its data is true. Other
        // outcomes are silent.
        OneSignal.getNotifications().requestPermission(true, Continue.with(response -> {
            if (response.isSuccess() && response.getData()) {
                Toast.makeText(this, "¡Genial! Te mantendremos informado.", Toast.LENGTH_SHORT).show();
            }
        }));
    }

    private void tryToShowUploadOptions() {
        proceedWithUploadLogic();
    }

    /**
     * Converts the window width from pixels to dp for the adaptive banner. Example: 1080 px at
     * density 2.625 gives 411.43, which the cast truncates to 411 dp. On API 30 and later the
     * current window bounds are used, so split-screen widths are respected.
     */
    public AdSize getAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float widthPixels = displayMetrics.widthPixels;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            widthPixels = getWindowManager().getCurrentWindowMetrics().getBounds().width();
        }
        float density = displayMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The photo URI is rebuilt from the saved path, because with EXTRA_OUTPUT the camera app
        // returns no data intent.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK && currentPhotoPath != null) {
            File photoFile = new File(currentPhotoPath);
            Uri photoUri = Uri.fromFile(photoFile);
            if (mUploadMessageArray != null) {
                mUploadMessageArray.onReceiveValue(new Uri[]{photoUri});
                mUploadMessageArray = null;
            }
        } else if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_CANCELED) {
            if (mUploadMessageArray != null) {
                mUploadMessageArray.onReceiveValue(null);
                mUploadMessageArray = null;
            }
        } else if (requestCode == FILECHOOSER_RESULTCODE && resultCode == RESULT_OK) {
            Uri fileUri = data.getData();
            if (fileUri != null && mUploadMessageArray != null) {
                mUploadMessageArray.onReceiveValue(new Uri[]{fileUri});
                mUploadMessageArray = null;
            }
        } else if (requestCode == FILECHOOSER_RESULTCODE && resultCode == RESULT_CANCELED) {
            if (mUploadMessageArray != null) {
                mUploadMessageArray.onReceiveValue(null);
                mUploadMessageArray = null;
            }
        }
        // The flag is cleared for every result that reaches this method, whatever the request code
        // or result code.
        isWaitingForFileUpload = false;
    }

    @Override
    public void onBackPressed() {
        // Back moves through the WebView's history first and closes the activity only when no
        // earlier page remains.
        if (myWebView.canGoBack()) {
            myWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        adContainerView = findViewById(R.id.ad_view_container);
        // uploadPrefs is set before anything that reads it. The rewarded ad starts loading early
        // so it may be ready by the time free uploads run out.
        uploadPrefs = getSharedPreferences(UPLOAD_PREFS_NAME, Context.MODE_PRIVATE);
        loadRewardedAd();
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(getApplicationContext());
        googleMobileAdsConsentManager.gatherConsent(this, new MainActivityListener(this));
        // Consent is gathered asynchronously. This check lets ads start right away when consent
        // from an earlier session already allows it.
        if (googleMobileAdsConsentManager.canRequestAds()) {
            initializeMobileAdsSdk();
        }
        adContainerView.getViewTreeObserver().addOnGlobalLayoutListener(
                () -> {
                    // getAndSet fires the banner load on the first layout pass only. Later layout
                    // callbacks see true and do nothing.
                    if (!initialLayoutComplete.getAndSet(true) && googleMobileAdsConsentManager.canRequestAds()) {
                        loadBanner();
                    }
                });
        myWebView = findViewById(R.id.web1);
        myWebSettings = myWebView.getSettings();
        myWebSettings.setJavaScriptEnabled(true);
        myWebSettings.setDomStorageEnabled(true);
        myWebView.setWebViewClient(new CustomWebViewClient(this));
        myWebView.setWebChromeClient(new MyWebChromeClient());

        SharedPreferences sharedPref = getSharedPreferences("MyAppPrefs", MODE_PRIVATE);
        // The page address comes from preferences, with the default string used when none is
        // stored.
        myWebView.loadUrl(sharedPref.getString("server_url", "http://203.0.113.10:3000/"));

        // The first run shows the terms, whose button then shows the tutorial. Later runs show the
        // tutorial only until it has been completed.
        boolean isFirstRun = sharedPref.getBoolean("isFirstRun", true);
        if (isFirstRun) {
            showTermsAndPrivacyDialog();
        } else {
            boolean tutorialShown = sharedPref.getBoolean(PREF_TUTORIAL_SHOWN, false);
            if (!tutorialShown) {
                showTutorialDialog();
            }
        }
    }

    /**
     * Initializes the SDK once consent allows ads, and rebuilds the options menu when a
     * privacy-options entry is required.
     */
    static void onConsentGathered(MainActivity activity, FormError consentError) {
        if (activity.googleMobileAdsConsentManager.canRequestAds()) {
            activity.initializeMobileAdsSdk();
        }
        if (activity.googleMobileAdsConsentManager.isPrivacyOptionsRequired()) {
            activity.invalidateOptionsMenu();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.action_menu, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The popup is anchored to the tapped toolbar item's view. The privacy entry is visible
        // only when the consent manager reports that privacy options are required.
        View menuItemView = findViewById(item.getItemId());
        PopupMenu popupMenu = new PopupMenu(this, menuItemView);
        popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());
        popupMenu.getMenu().findItem(R.id.privacy_settings).setVisible(googleMobileAdsConsentManager.isPrivacyOptionsRequired());
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(
                popupMenuItem -> {
                    if (popupMenuItem.getItemId() == R.id.privacy_settings) {
                        googleMobileAdsConsentManager.showPrivacyOptionsForm(this, new DismissedConsentFormListener(this, 1));
                        return true;
                    } else if (popupMenuItem.getItemId() == R.id.ad_inspector) {
                        MobileAds.openAdInspector(this, new MainActivityListener(this));
                        return true;
                    }
                    return false;
                });
        return super.onOptionsItemSelected(item);
    }

    /**
     * A non-null error from the privacy form is shown as a Toast. Dismissal without an error shows
     * nothing.
     */
    static void onPrivacyOptionsFormDismissed(MainActivity activity, FormError formError) {
        if (formError != null) {
            Toast.makeText(activity, formError.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    static void onAdInspectorClosed(MainActivity activity, AdInspectorError error) {
        if (error != null) {
            Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Pauses the banner while the activity is not in the foreground. onResume resumes it.
     */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION_REQUEST) {
            // grantResults can be empty when the request is interrupted, so its length is checked
            // before reading the first entry.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                dispatchTakePictureIntent();
            } else {
                // On denial the pending request is answered with null and the flag cleared, so the
                // page is not left waiting.
                Toast.makeText(this, "El permiso de cámara es necesario para tomar fotos.", Toast.LENGTH_LONG).show();
                if (mUploadMessageArray != null) {
                    mUploadMessageArray.onReceiveValue(null);
                    mUploadMessageArray = null;
                }
                isWaitingForFileUpload = false;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onStart() {
        // Listens for the connectivity-change broadcast while the activity is started. The
        // matching unregister is in onStop.
        IntentFilter filter =
                new IntentFilter(
                        ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkChangeListener, filter);
        super.onStart();
    }

    @Override
    public void onStop() {
        unregisterReceiver(networkChangeListener);
        super.onStop();
    }
}
