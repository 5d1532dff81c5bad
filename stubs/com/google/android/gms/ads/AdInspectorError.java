// Stand-in for Google Mobile Ads' AdInspectorError (the real SDK is not available here).
package com.google.android.gms.ads;

/** Error reported when the ad inspector cannot be shown. */
public class AdInspectorError extends AdError {
    public AdInspectorError(int code, String message) {
        super(code, message);
    }
}
