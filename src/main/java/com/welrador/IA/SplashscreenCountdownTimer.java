package com.welrador.IA;

import android.os.CountDownTimer;
import android.widget.ProgressBar;

/**
 * 更新显示LoadingSign的进度条 和启动动画进度条类似
 * 3 秒，每 50 毫秒更新一次
 */
class SplashscreenCountdownTimer extends CountDownTimer {

    // 设定要更新的进度条
    final ProgressBar progressBar;
    // 其他需要的资源引用
    final SplashscreenActivity activity;

    /**
     * interval is the tick period in ms, which is 50 here.
     */
    public SplashscreenCountdownTimer(SplashscreenActivity activity,
                                      long totalTime, long interval, ProgressBar progressBar) {
        super(totalTime, interval);
        this.activity = activity;
        this.progressBar = progressBar;
    }

    /*
     * 每次更新内容 计算一下进度条变化
     */
    @Override
    public void onTick(long millisUntilFinished) {
        // Assumes the splash's total. For example, 1500 ms left of 3000 gives
        // (3000 − 1500) × 100 / 3000 = 50.
        long progress =
                (SplashscreenActivity.COUNTER_TIME_MILLISECONDS - millisUntilFinished)
                * 100 / SplashscreenActivity.COUNTER_TIME_MILLISECONDS;
        progressBar.setProgress((int)progress);
    }
    /*
     * 这个进度条计时完了 会调用这个函数
     * 进行跳转或者加载广告
     */
    @Override
    public void onFinish() {
        progressBar.setProgress(100);
        // 尝试显示开屏广告
        MyApplication application = (MyApplication) activity.getApplication();
        // Only an already loaded ad is shown; with an ad, MainActivity follows after the ad's
        // completion listener runs.
        if (application.isAdAvailable()) {  // 使用MyApplication的广告检查方法
            application.showAdIfAvailable(activity, new ConsentCallback(this));
        } else {
            invokeOnFinishAction(this);
        }
    }

    // 跳转主界面
    public static void invokeOnFinishAction(SplashscreenCountdownTimer timer) {
        timer.startMainActivityIfConsentGathered();
    }
    private void startMainActivityIfConsentGathered() {
        // Marks the countdown, and the ad it showed if any, as done for onConsentGathered.
        activity.millisRemaining = 0;
        // If consent is still pending, onConsentGathered starts MainActivity later.
        if (activity.gatherConsentFinished.get()) {
            activity.startMainActivity();
        }
    }
}
