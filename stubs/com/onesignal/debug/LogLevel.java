// Stand-in for OneSignal's LogLevel (the real SDK is not available here).
package com.onesignal.debug;

/** Log levels: silent, or everything. */
public enum LogLevel {
    NONE,
    VERBOSE
}
