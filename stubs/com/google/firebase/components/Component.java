// Stand-in for Firebase's Component: only the five fixed-instance factory helpers (the library is not available here).
package com.google.firebase.components;

public class Component {
    public static <T> T a(T value, ComponentContainer container) {
        return value;
    }

    public static <T> T b(T value, ComponentContainer container) {
        return value;
    }

    public static <T> T c(T value, ComponentContainer container) {
        return value;
    }

    public static <T> T d(T value, ComponentContainer container) {
        return value;
    }

    public static <T> T e(T value, ComponentContainer container) {
        return value;
    }
}
