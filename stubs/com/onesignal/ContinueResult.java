// Stand-in for OneSignal's ContinueResult: outcome of an async call (the real SDK is not available here).
package com.onesignal;

/** Whether a call succeeded and the data it produced. */
public final class ContinueResult<R> {
    private final boolean success;
    private final R data;

    public ContinueResult(boolean success, R data) {
        this.success = success;
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public R getData() {
        return data;
    }
}
