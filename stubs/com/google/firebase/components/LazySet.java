// Stand-in for Firebase's LazySet: a Provider of the set of values from its providers (the library is not available here).
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class LazySet<T> implements Provider<Set<T>> {
    private final CopyOnWriteArrayList<Provider<T>> providers = new CopyOnWriteArrayList<>();

    void add(Provider<T> provider) {
        providers.add(provider);
    }

    @Override
    public Set<T> get() {
        Set<T> values = new LinkedHashSet<>();
        for (Provider<T> p : providers) {
            values.add(p.get());
        }
        return Collections.unmodifiableSet(values);
    }
}
