// Stand-in for Google Mobile Ads' MobileAds: tracks which application initialised the SDK (the real SDK is not available here).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Static entry point of the stand-in ads SDK. */
public final class MobileAds {

    /** Error code given to the ad inspector when the SDK is not initialised. */
    static final int ERROR_CODE_NOT_INITIALIZED = 0;

    /** Application context the SDK was initialised for, or null. */
    private static volatile Context initialisedFor;

    private MobileAds() {
    }

    /** Marks the SDK initialised for the context's application, then reports completion. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        initialisedFor = context.getApplicationContext();
        if (listener != null) {
            listener.onInitializationComplete(new InitializationStatus());
        }
    }

    /** True when initialize was called for the same application as the given context. */
    public static boolean isInitialized(Context c) {
        Context app = initialisedFor;
        return app != null && c != null && app == c.getApplicationContext();
    }

    /** No inspector UI exists here, so it reports closed at once. */
    public static void openAdInspector(Context context, OnAdInspectorClosedListener listener) {
        AdInspectorError error = isInitialized(context)
                ? null
                : new AdInspectorError(ERROR_CODE_NOT_INITIALIZED,
                        "The Mobile Ads SDK is not initialized; call MobileAds.initialize() first.");
        listener.onAdInspectorClosed(error);
    }
}
