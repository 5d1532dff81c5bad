// Stand-in for Google Mobile Ads' OnAdInspectorClosedListener (the real SDK is not available here).
package com.google.android.gms.ads;

/** Told when the ad inspector closes; error is null on success. */
public interface OnAdInspectorClosedListener {
    void onAdInspectorClosed(AdInspectorError error);
}
