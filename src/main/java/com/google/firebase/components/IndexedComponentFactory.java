package com.google.firebase.components;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

/**
 * Holds an index and an argument, and each create call forwards the argument to the static factory
 * that the index selects.
 */
public final class IndexedComponentFactory implements ComponentFactory {
    public final int index;
    public final Object arg;

    @Override
    public final Object create(ComponentContainer c) {
        // Indexes 0 to 4 each pick one factory; any other value takes the default branch, which
        // requires arg to be a Qualified.
        return switch (this.index) {
            case 0 -> Component.c(this.arg, c);
            case 1 -> Component.e(this.arg, c);
            case 2 -> Component.d(this.arg, c);
            case 3 -> Component.b(this.arg, c);
            case 4 -> Component.a(this.arg, c);
            default -> DefaultHeartBeatController.c((Qualified) this.arg, c); // 默认分支，处理 DefaultHeartBeatController
        };
    }

    /**
     * Arguments are (arg, index), the reverse of ComponentRunnable's (kind, first, second).
     */
    public IndexedComponentFactory(Object a, int n) {
        this.index = n;
        this.arg = a;
    }

}
