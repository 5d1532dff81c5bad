// Stand-in for OneSignal's OneSignal: keeps app id, context and log level (the real SDK is not available here).
package com.onesignal;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.onesignal.debug.LogLevel;

/** Static entry point of the stand-in push SDK. */
public final class OneSignal {
    private static final DebugManager DEBUG = new DebugManager();
    private static final NotificationsManager NOTIFICATIONS = new NotificationsManager();

    private static volatile Context appContext;
    private static volatile String appId;

    private OneSignal() {
    }

    public static DebugManager getDebug() {
        return DEBUG;
    }

    public static NotificationsManager getNotifications() {
        return NOTIFICATIONS;
    }

    /** Stores the application context and app id. */
    public static void initWithContext(Context context, String appId) {
        OneSignal.appContext = context.getApplicationContext() != null
                ? context.getApplicationContext()
                : context;
        OneSignal.appId = appId;
    }

    /** The app id given to initWithContext, or null. */
    public static String getAppId() {
        return appId;
    }

    /** Holds the log level. */
    public static final class DebugManager {
        private volatile LogLevel logLevel = LogLevel.NONE;

        private DebugManager() {
        }

        public void setLogLevel(LogLevel logLevel) {
            this.logLevel = logLevel;
        }
    }

    /** Notification permission; no prompt can be shown here. */
    public static final class NotificationsManager {
        private NotificationsManager() {
        }

        /**
         * Answers at once: success with whether POST_NOTIFICATIONS is granted, or failure
         * (data false) if initWithContext was never called.
         */
        public void requestPermission(boolean fallbackToSettings, Continue<Boolean> continuation) {
            Context context = appContext;
            ContinueResult<Boolean> result;
            if (context == null) {
                result = new ContinueResult<>(false, false);
            } else {
                boolean granted = context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS)
                        == PackageManager.PERMISSION_GRANTED;
                result = new ContinueResult<>(true, granted);
            }
            continuation.resumeWith(result);
        }
    }
}
