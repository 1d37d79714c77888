// Stand-in for the callable that libGDX's AsyncExecutor (a) submits: it runs the task.
package com.badlogic.gdx.utils.a;

import java.util.concurrent.Callable;

final class b implements Callable<Object> {
    private final d task;

    b(a executor, d task) {
        this.task = task;
    }

    @Override
    public Object call() throws Exception {
        return task.call();
    }
}
