// Stand-in for Google Mobile Ads' LoadAdError (the real SDK is not available here).
package com.google.android.gms.ads;

/** Error reported when an ad fails to load. */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
