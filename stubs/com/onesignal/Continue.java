// Stand-in for OneSignal's Continue: wraps a callback for a result (the real SDK is not available here).
package com.onesignal;

import java.util.function.Consumer;

/** A continuation receiving a {@link ContinueResult}. */
public class Continue<R> {
    private final Consumer<ContinueResult<R>> onFinished;

    private Continue(Consumer<ContinueResult<R>> onFinished) {
        this.onFinished = onFinished;
    }

    /** Wraps the given consumer. */
    public static <R> Continue<R> with(Consumer<ContinueResult<R>> onFinished) {
        return new Continue<>(onFinished);
    }

    /** Delivers the result to the wrapped consumer. */
    public void resumeWith(ContinueResult<R> result) {
        if (onFinished != null) {
            onFinished.accept(result);
        }
    }
}
