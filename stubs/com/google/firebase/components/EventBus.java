// Stand-in for Firebase's EventBus: only the helper that delivers one event to one handler (the library is not available here).
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import java.util.Map;
import java.util.concurrent.Executor;

public class EventBus {
    @SuppressWarnings("unchecked")
    public static void a(Map.Entry<EventHandler<Object>, Executor> entry, Event<?> event) {
        entry.getKey().handle((Event<Object>) event);
    }
}
