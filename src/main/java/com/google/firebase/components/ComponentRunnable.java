/*
 * Wraps one call and its two arguments in a Runnable, with kind choosing which call run makes.
 * Both arguments are stored as Object and cast only inside run, so a mismatched pair fails there,
 * not at construction.
 */
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.inject.Provider;

import java.util.Map;

public final class ComponentRunnable implements Runnable {

    public final Object first;

    public final Object second;

    public final int kind;

    @Override
    public final void run() {
        // Kinds 0 and 1 each pick one runtime call; every other value, negative ones included,
        // falls through to the event-bus call.
        switch(kind) {
            case 0:
                ComponentRuntime.b((OptionalProvider)first, (Provider)second);
                break;
            case 1:
                ComponentRuntime.d((LazySet)first, (Provider)second);
                break;
            default:
                EventBus.a((Map.Entry)first, (Event)second);
        }
    }

    public ComponentRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

}
