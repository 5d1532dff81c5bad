// Stand-in for Firebase's ComponentFactory: builds a component from a container (the library is not available here).
package com.google.firebase.components;

public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
