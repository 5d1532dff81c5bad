/*
 * Exercises two index-dispatched classes of the components package. For ComponentRunnable, an
 * integer kind picks which deferred call run() performs. For IndexedComponentFactory, an integer
 * index picks what create() builds from a ComponentContainer. Each test builds instances directly,
 * drives them with small lambdas and a direct executor, and checks the result it can observe.
 */
package com.google.firebase.components;

import static org.junit.Assert.*;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.inject.Provider;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public class ComponentTest {
    @Test
    public void componentRunnableRunsTheDeferredCallItsKindNames() {
        OptionalProvider<String> optional = new OptionalProvider<>();
        // Kind 0 hands the provider to the OptionalProvider, so get() afterwards returns the
        // provider's value.
        new ComponentRunnable(0, optional, (Provider<String>) () -> "late").run();
        assertEquals("late", optional.get());

        LazySet<String> set = new LazySet<>();
        // Kind 1 adds the provider's value to the LazySet.
        new ComponentRunnable(1, set, (Provider<String>) () -> "member").run();
        assertEquals(Set.of("member"), set.get());

        List<Event<Object>> handled = new ArrayList<>();
        EventHandler<Object> handler = handled::add;
        // A direct executor runs the handler on the calling thread, so the list can be checked as
        // soon as run() returns.
        Executor direct = Runnable::run;
        Event<String> event = new Event<>(String.class, "payload");
        // Kind 2 takes a handler and executor pair and delivers the event to the handler through
        // that executor.
        new ComponentRunnable(2, Map.entry(handler, direct), event).run();
        assertEquals(List.of(event), handled);
    }

    @Test
    public void indexedComponentFactoryCreatesThroughTheFactoryItsIndexNames() {
        Executor background = Runnable::run;
        Qualified<Executor> key = Qualified.unqualified(Executor.class);
        ComponentContainer container = new ComponentContainer() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> T get(Qualified<T> qualified) {
                // The container answers only the unqualified Executor key; any other lookup gets
                // null.
                return qualified.equals(key) ? (T) background : null;
            }
        };
        Object value = new Object();
        // Indexes 0 through 4 return the held value itself, whatever the container holds.
        for (int index = 0; index < 5; index++) {
            assertSame(value, new IndexedComponentFactory(value, index).create(container));
        }
        // Index 5 uses the held value as the key, looks up the executor for it in the container,
        // and builds a heartbeat controller around that executor.
        DefaultHeartBeatController controller = (DefaultHeartBeatController) new IndexedComponentFactory(key, 5).create(container);
        assertSame(background, controller.getBackgroundExecutor());
    }
}
