// Stand-in for the User Messaging Platform's ConsentRequestParameters: carries no settings (the real SDK is not available here).
package com.google.android.ump;

/** Parameters of a consent info update; built with {@link Builder}. */
public final class ConsentRequestParameters {

    private ConsentRequestParameters() {
    }

    /** Builds ConsentRequestParameters. */
    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
