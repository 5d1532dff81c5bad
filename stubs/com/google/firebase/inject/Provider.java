// Stand-in for Firebase's injection interface Provider: supplies a value on demand (the library is not available here).
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
