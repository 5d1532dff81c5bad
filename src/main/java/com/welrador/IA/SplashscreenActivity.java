package com.welrador.IA;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.ump.FormError;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shows a 3 s progress bar while consent is gathered; MainActivity starts only after both have
 * finished.
 */
public class SplashscreenActivity extends AppCompatActivity {
    private static final String LOG_TAG = "SplashscreenActivity";
    // 是否已调用 MobileAds.initialize()，用于确保仅初始化一次。
    // 它必须是 AtomicBoolean，因为它会从多个线程更新。
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);
    //决定同意表单是否完成（使用AtomicBoolean线程安全）
    final AtomicBoolean gatherConsentFinished = new AtomicBoolean(false);
    // 启动页倒计时时间预设
    static final long COUNTER_TIME_MILLISECONDS = 3000L;
    // 启动页倒计时剩余时间
    long millisRemaining;
    // 用户同意和广告初始化的处理
    private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
    private CountDownTimer countdownTimer;
    /**
     * 开启启动页：启动倒计时，收集用户同意并初始化广告
     * @param savedInstanceState 如果Activity被重新创建，保存的实例状态
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The timer starts before consent gathering, so the two run in parallel.
        super.onCreate(savedInstanceState);
        //界面布局
        setContentView(R.layout.activity_splashscreen);
        //Loading Sign 的倒计时
        createTimer();
        // 获取用户同意
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(getApplicationContext());
        // 看看用户准备好了没
        googleMobileAdsConsentManager.gatherConsent(SplashscreenActivity.this, new ConsentCallback(this));
        // 尝试初始化MobileAds SDK
        if (googleMobileAdsConsentManager.canRequestAds()) {
            // Consent stored from an earlier session may allow initialization before this
            // session's update returns. The consent callback tries again, and the call guard
            // absorbs the repeat.
            initializeMobileAdsSdk();
        }
    }
    /**
     * 更新显示LoadingSign的进度条
     */
    private void createTimer() {
        final ProgressBar progressBar = findViewById(R.id.progressBar); // 确保ID正确
        // Set to 0 once the countdown, and the ad it showed if any, is done.
        millisRemaining = COUNTER_TIME_MILLISECONDS;
        // Ticks every 50 ms over 3000 ms.
        countdownTimer = new SplashscreenCountdownTimer(this, COUNTER_TIME_MILLISECONDS,
                50, progressBar);
        countdownTimer.start();
    }
    static void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
        // 初始化完成后无需处理
    }
    /**
     * 用户同意信息收集完成后的处理方法
     * @param consentError 同意过程中的错误（如果有）
     */
    void onConsentGathered(@Nullable FormError consentError) {
        if (consentError != null) {
            // Consent not obtained in current session.
            Log.w(LOG_TAG, consentError.getErrorCode() + ": " + consentError.getMessage());
        }
        // 标记同意收集已完成；若倒计时已结束则启动MainActivity
        gatherConsentFinished.set(true);
        // Whichever of consent and countdown finishes second starts MainActivity. If the timer is
        // already done, start here; otherwise the timer does it when it (and its ad) is done.
        if (millisRemaining <= 0) {
            startMainActivity();
        }
        if (googleMobileAdsConsentManager.canRequestAds()) {
            initializeMobileAdsSdk();
        }
    }
    /**
     * 初始化MobileAds SDK的主方法：确保仅初始化一次
     */
    private void initializeMobileAdsSdk() {
        // getAndSet makes every call after the first a no-op, even across threads.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }
        // 在后台线程初始化,避免阻塞UI线程
        new Thread(new SplashscreenTask(this, 0)).start();
    }

    static void initializeMobileAdsAndLoadAppOpenAd(SplashscreenActivity activity) {
        // The app-open ad load is posted to the UI thread after the initialize call returns.
        MobileAds.initialize(activity, new InitializationListener(1));
        // Load an ad on the main thread.
        activity.runOnUiThread(new SplashscreenTask(activity, 1));
    }
    /**
     * 辅助方法：加载开屏广告（通过MyApplication）
     */
    void loadAppOpenAd() {
        // Requires the application object to be MyApplication, otherwise the cast throws.
        MyApplication application = (MyApplication) getApplication();
        application.loadAd(this);  // 委托MyApplication处理广告加载
    }
    @Override
    public void onDestroy() {
        // A countdown still running would start MainActivity from this destroyed activity.
        countdownTimer.cancel();
        super.onDestroy();
    }
    /**
     * 辅助方法：启动MainActivity
     */
    public void startMainActivity() {
        Intent startMainActivity = new Intent(SplashscreenActivity.this, MainActivity.class);
        startActivity(startMainActivity);
    }
}
