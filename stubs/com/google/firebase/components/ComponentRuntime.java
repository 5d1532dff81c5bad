// Stand-in for Firebase's component runtime ComponentRuntime: only the two deferred helpers (the library is not available here).
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public class ComponentRuntime {
    public static <T> void b(OptionalProvider<T> optionalProvider, Provider<T> provider) {
        optionalProvider.set(provider);
    }

    public static <T> void d(LazySet<T> lazySet, Provider<T> provider) {
        lazySet.add(provider);
    }
}
