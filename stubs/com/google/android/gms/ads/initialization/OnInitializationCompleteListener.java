// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (the real SDK is not available here).
package com.google.android.gms.ads.initialization;

/** Told when MobileAds.initialize has finished. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
