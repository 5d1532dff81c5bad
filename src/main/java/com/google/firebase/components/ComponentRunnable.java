package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.inject.Provider;

import java.util.Map;

/**
 * One runnable type covers three deferred calls, and kind decides which one runs.
 */
public final class ComponentRunnable implements Runnable {

    public final Object first;

    public final Object second;

    public final int kind;

    @Override
    public final void run() {
        int type = this.kind;
        Object val = this.second;
        Object key = this.first;
        // The casts must match kind: 0 needs an OptionalProvider and a Provider, 1 needs a LazySet
        // and a Provider, and anything else needs a Map.Entry and an Event.
        switch(type) {
            case 0:
                ComponentRuntime.b((OptionalProvider)key, (Provider)val);
                break;
            case 1:
                ComponentRuntime.d((LazySet)key, (Provider)val);
                break;
            default:
                EventBus.a((Map.Entry)key, (Event)val);
        }
    }

    /**
     * kind comes first here, and the two objects keep their order.
     */
    public ComponentRunnable(int n, Object a, Object object) {
        this.kind = n;
        this.first = a;
        this.second = object;
    }

}
