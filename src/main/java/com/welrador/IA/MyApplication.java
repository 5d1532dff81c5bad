/*
 * Counts process launches, registers lifecycle observers and starts push notifications, then shows
 * app-open ads when the app comes back to the foreground. Process onStop records when the app left
 * the foreground. The next onStart shows an ad only if the app was away at least a minute and more
 * than three launches have been counted. Activity starts keep currentActivity up to date, except
 * while an ad is showing. The inner manager owns the loaded ad, its load time and the loading and
 * showing flags, and it requests ads only when the shared consent manager allows it.
 */
package com.welrador.IA;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.onesignal.OneSignal;
import com.onesignal.debug.LogLevel;

import java.util.Date;

/**
 * The class serves as its own activity callback and process observer, so this one instance holds
 * all the state below.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    /**
     * Compared in milliseconds with the gap between process onStop and onStart. The test is
     * inclusive, so a gap of exactly 60000 counts.
     */
    private static final long MIN_BACKGROUND_DURATION = 60000;  // 1分钟
    /**
     * The count must be strictly greater than this, so launches 1 to 3 never show an ad and the
     * fourth is the first that can.
     */
    private static final int MIN_APP_OPENS_FOR_AD = 3;  // 最少3次开启
    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";  // 确保无多余空格！
    /**
     * Set only by onStop and cleared at the end of every onStart, so the first onStart after
     * launch never shows an ad.
     */
    private boolean wasInBackground = false;  // 用于标记前台/后台切换
    /**
     * Read only when wasInBackground is true, which means an onStop has already set it.
     */
    private long backgroundTime;  // 记录后台开始时间
    /**
     * Left unchanged while an ad is showing, so activities started during the ad do not replace
     * the screen recorded here.
     */
    private Activity currentActivity;  // 保存当前Activity
    private static final String PREFS_NAME = "MyAppPrefs";
    private static final String KEY_APP_OPEN_COUNT = "app_open_count";
    private SharedPreferences prefs;
    /**
     * Read once per process in onCreate, so it counts process starts, not returns from the
     * background.
     */
    private int appOpenCount;  // 开启次数（基于SharedPreferences持久化）
    private AppOpenAdManager appOpenAdManager;  // 广告管理器

    @Override
    public void onCreate() {
        super.onCreate();
        // 注册Activity生命周期回调（区分Activity）
        registerActivityLifecycleCallbacks(this);
        // 注册进程生命周期观察者（区分前台/后台）
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // 初始化广告管理器
        appOpenAdManager = new AppOpenAdManager();
        // 初始化SharedPreferences并更新开启次数
        prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // A missing key reads as 0, so a fresh install stores 1. A stored 3 becomes 4, the first
        // value above MIN_APP_OPENS_FOR_AD.
        appOpenCount = prefs.getInt(KEY_APP_OPEN_COUNT, 0) + 1;  // 增加次数
        // apply writes in the background; this process keeps using the in-memory field.
        prefs.edit().putInt(KEY_APP_OPEN_COUNT, appOpenCount).apply();  // 持久化
        // 初始化 OneSignal
        OneSignal.getDebug().setLogLevel(LogLevel.VERBOSE);
        // Initialised after the log level is set, so its start-up messages are logged verbosely.
        OneSignal.initWithContext(this, ONESIGNAL_APP_ID);

    }

    /**
     * 根据开启次数显示广告
     * @param activity 当前Activity
     * @param onShowAdCompleteListener 广告加载/显示完成回调
     */
    public void showAdIfAvailable(@NonNull final Activity activity, @NonNull final OnShowAdCompleteListener onShowAdCompleteListener) {
        // Delegates directly, so callers get the same launch-count gate, availability check and
        // reload as an automatic foreground show.
        appOpenAdManager.showAdIfAvailable(activity, onShowAdCompleteListener);
    }
    /**
     * DefaultLifecycleObserver方法：当应用进入后台（onStop）时记录时间
     */
    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        backgroundTime = System.currentTimeMillis();  // 记录后台时间
        wasInBackground = true;  // 标记已切换到后台
    }
    /**
     * DefaultLifecycleObserver方法：当应用切换回前台（onStart）时检查条件并显示广告
     */
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        long foregroundTime = System.currentTimeMillis();  // 记录前台切换时间
        // For example, stopped at 100000 ms and started at 170000 ms gives 70000. That meets the
        // minute, so on the fifth launch the ad path runs.
        long duration = foregroundTime - backgroundTime;  // 计算后台持续时间
        // 仅当从后台切换回前台且条件满足时，自动触发广告显示
        if (wasInBackground && duration >= MIN_BACKGROUND_DURATION && appOpenCount > MIN_APP_OPENS_FOR_AD) {
            // The callback-less overload shows a ready, fresh ad, or starts a load when there is
            // none.
            appOpenAdManager.showAdIfAvailable(currentActivity);  // 显示广告
        }
        wasInBackground = false;  // 重置标志，等待下一次后台切换
    }
    /**
     * 查询广告是否可用
     */
    public boolean isAdAvailable() {
        // Returns false rather than throwing when the manager has not been created.
        return appOpenAdManager != null && appOpenAdManager.isAdAvailable();
    }
    /**
     * 预加载广告
     */
    public void loadAd(Activity activity) {
        // Returns quietly if a load is already running or a fresh ad is held.
        appOpenAdManager.loadAd(activity);
    }

    //实现 Activity 和前台/后台切换监听
    /**
     * Activity生命周期回调方法：当任意Activity启动时更新当前Activity
     */
    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Reads the inner manager's private flag directly, which Java allows within the enclosing
        // class.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }
    /**
     * These remaining callbacks are required by the interface and need no work here.
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    //AppOpenAdManager 类：开屏广告加载和显示的逻辑
    public class AppOpenAdManager {
        private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";  // 广告单元ID：换成你的
        // AppOpenAd实例（广告对象）
        private AppOpenAd appOpenAd = null;
        // 广告加载状态（防止重复加载）
        private boolean isLoadingAd = false;
        // 广告显示状态（防止重复显示）
        private boolean isShowingAd = false;
        /**
         * Zero until the first load, but appOpenAd is null until then, so the age check is never
         * reached.
         */
        private long loadTime = 0;  // 广告加载时间（用于检查是否过期）

        /**
         * Taken from the shared consent instance, so canRequestAds reflects consent gathered on
         * the splash screen.
         */
        private final GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
        public AppOpenAdManager() {
            googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(MyApplication.this.getApplicationContext());
        }
        /**
         * 检查广告是否可用（已加载且有效）。
         */
        public boolean isAdAvailable() {
            // An ad 14400000 ms (four hours) old or more counts as unavailable, and a new load may
            // replace it.
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
        }
        /**
         * 重载方法：显示广告（无回调）。
         */
        private void showAdIfAvailable(@NonNull final Activity activity) {
            // Supplies an empty listener so the main overload can call it on every path without
            // null checks.
            showAdIfAvailable(
                    activity,
                    new OnShowAdCompleteListener() {
                        @Override
                        public void onShowAdComplete() {
                        }
                    });
        }
        /**
         * 主方法：显示广告（如果可用）；否则开始加载。
         */
        private void showAdIfAvailable(@NonNull final Activity activity, @NonNull final OnShowAdCompleteListener onShowAdCompleteListener) {
            // Returns without calling the listener, so a caller waiting on it gets no completion
            // while another ad is up.
            if (isShowingAd) return;
            // With three launches or fewer, the listener is told to continue at once and nothing
            // is loaded.
            if (appOpenCount <= MIN_APP_OPENS_FOR_AD) {
                onShowAdCompleteListener.onShowAdComplete();
            }  else if (!isAdAvailable()) {
                // The listener fires before any load starts, so the caller goes on without waiting
                // for the new ad.
                onShowAdCompleteListener.onShowAdComplete();
                if (googleMobileAdsConsentManager.canRequestAds()) {
                    // Whether a request actually starts is decided by loadAd's own guards.
                    loadAd(currentActivity);
                }
            } else {
                // The callback is attached before show so that both dismissal and a failure to
                // show reset the state below.
                appOpenAd.setFullScreenContentCallback(
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Set the reference to null so isAdAvailable() returns false.
                                MyApplication.AppOpenAdManager.this.appOpenAd = null;
                                isShowingAd = false;
                                // 广告关闭后：通知回调并预加载下一个广告
                                onShowAdCompleteListener.onShowAdComplete();
                                if (googleMobileAdsConsentManager.canRequestAds()) {
                                    loadAd(activity);
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                // Set the reference to null so isAdAvailable() returns false.
                                MyApplication.AppOpenAdManager.this.appOpenAd = null;
                                isShowingAd = false;
                                // 广告显示失败后：通知回调并预加载下一个广告
                                onShowAdCompleteListener.onShowAdComplete();
                                if (googleMobileAdsConsentManager.canRequestAds()) {
                                    loadAd(activity);
                                }
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                            }
                        });
                // Set before show, so repeated calls return early and onActivityStarted keeps the
                // previous screen.
                isShowingAd = true;
                appOpenAd.show(activity);
            }
        }
        /**
         * 辅助方法：检查加载时间是否在N小时内。
         */
        private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
            // Example: with numHours 4 the limit is 14400000 ms. An ad loaded 14399999 ms ago
            // passes, but one loaded 14400000 ms ago fails, because the test is strictly
            // less-than.
            long dateDifference = (new Date()).getTime() - this.loadTime;
            long numMilliSecondsPerHour = 3600000;
            return (dateDifference < (numMilliSecondsPerHour * numHours));
        }
        /**
         * 核心方法：加载广告：设置加载状态，请求AdMob SDK加载广告，加载成功/失败回调，更新状态
         */
        private void loadAd(Context context) {
            // Blocks overlapping requests and keeps a still-fresh ad; an expired ad does not block
            // a reload.
            if (isLoadingAd || isAdAvailable()) {
                return;
            }
            // Set before the asynchronous request, so calls made before a callback arrives are
            // ignored.
            isLoadingAd = true;
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(context, AD_UNIT_ID, request,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull AppOpenAd ad) {
                            // The load time is taken when the ad arrives, so the four-hour
                            // freshness counts from completion, not from the request.
                            MyApplication.AppOpenAdManager.this.appOpenAd = ad;
                            isLoadingAd = false;
                            loadTime = (new Date()).getTime();
                        }
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // Only the flag is cleared, so a later call may try again. Any older,
                            // expired ad stays referenced, but isAdAvailable still reports false
                            // for it.
                            isLoadingAd = false;
                        }
                    });
        }
    }
    /**
     * 回调接口（用于广告显示后操作）
     */
    public interface OnShowAdCompleteListener {
        /**
         * Called at once when no ad is shown, or after a shown ad is dismissed or fails to show.
         * It is never called when a show request arrives while another ad is up.
         */
        void onShowAdComplete();
    }

}
