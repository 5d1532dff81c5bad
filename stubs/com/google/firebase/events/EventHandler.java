// Stand-in for Firebase's event callback EventHandler (the library is not available here).
package com.google.firebase.events;

public interface EventHandler<T> {
    void handle(Event<T> event);
}
