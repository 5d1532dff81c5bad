// Stand-in for Google Mobile Ads' InitializationStatus: carries no data (the real SDK is not available here).
package com.google.android.gms.ads.initialization;

/** Result handed to OnInitializationCompleteListener. */
public final class InitializationStatus {
    public InitializationStatus() {
    }
}
