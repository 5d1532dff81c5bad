// Stand-in for the User Messaging Platform's FormError: a code and a message (the real SDK is not available here).
package com.google.android.ump;

/** An error from a consent step. */
public final class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
