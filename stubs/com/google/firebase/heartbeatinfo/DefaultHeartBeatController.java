// Stand-in for Firebase's DefaultHeartBeatController: holds its background Executor (the library is not available here).
package com.google.firebase.heartbeatinfo;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;

import java.util.concurrent.Executor;

/**
 * In this stub the controller only keeps the executor it is given, unlike Firebase's controller,
 * which also stores heartbeats and builds heartbeat headers.
 */
public final class DefaultHeartBeatController {
    private final Executor backgroundExecutor;

    public DefaultHeartBeatController(Executor backgroundExecutor) {
        this.backgroundExecutor = backgroundExecutor;
    }

    public Executor getBackgroundExecutor() {
        return backgroundExecutor;
    }

    public static DefaultHeartBeatController c(Qualified<Executor> qualified, ComponentContainer container) {
        return new DefaultHeartBeatController(container.get(qualified));
    }
}
