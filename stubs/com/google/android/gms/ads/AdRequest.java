// Stand-in for Google Mobile Ads' AdRequest: carries no targeting (the real SDK is not available here).
package com.google.android.gms.ads;

/** An ad request; built with {@link Builder}. */
public final class AdRequest {

    private AdRequest() {
    }

    /** Builds an AdRequest. */
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
