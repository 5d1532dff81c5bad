// Stand-in for Firebase's ComponentContainer: looks up components by qualified key (the library is not available here).
package com.google.firebase.components;

public interface ComponentContainer {
    <T> T get(Qualified<T> qualified);
}
