// Stand-in for libGDX's AsyncResult (obfuscated name c): the result of a task run by a.
package com.badlogic.gdx.utils.a;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class c {
    private final Future<?> future;

    c(Future<?> future) {
        this.future = future;
    }

    /** Waits for the task and returns its result. */
    public Object get() {
        try {
            return future.get();
        } catch (InterruptedException | ExecutionException e) {
            throw new com.badlogic.gdx.utils.h("Task failed", e);
        }
    }
}
