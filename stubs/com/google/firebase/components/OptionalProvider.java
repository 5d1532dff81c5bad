// Stand-in for Firebase's OptionalProvider: a Provider whose delegate may be set later (the library is not available here).
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public class OptionalProvider<T> implements Provider<T> {
    private volatile Provider<T> delegate;

    @Override
    public T get() {
        Provider<T> d = delegate;
        return d == null ? null : d.get();
    }

    void set(Provider<T> provider) {
        this.delegate = provider;
    }
}
