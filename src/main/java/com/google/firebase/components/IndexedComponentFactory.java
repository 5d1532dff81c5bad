/*
 * Lets one class stand in for six component factories: the index fixed at construction picks the
 * creation call, and arg is passed to it along with the container. Nothing runs until create is
 * called.
 */
package com.google.firebase.components;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

public final class IndexedComponentFactory implements ComponentFactory {
    public final int index;
    public final Object arg;

    @Override
    public final Object create(ComponentContainer container) {
        return switch (this.index) {
            case 0 -> Component.c(this.arg, container);
            case 1 -> Component.e(this.arg, container);
            case 2 -> Component.d(this.arg, container);
            case 3 -> Component.b(this.arg, container);
            case 4 -> Component.a(this.arg, container);
            // Every index outside 0 to 4 lands here. This is the only branch that casts arg, so an
            // arg that is not a Qualified fails here, when create is called.
            default -> DefaultHeartBeatController.c((Qualified) this.arg, container); // 默认分支，处理 DefaultHeartBeatController
        };
    }

    public IndexedComponentFactory(Object arg, int index) {
        this.index = index;
        this.arg = arg;
    }

}
