// Stand-in for libGDX's AsyncResult (obfuscated name c): the result of a task run by a.
package com.badlogic.gdx.utils.a;

import java.util.concurrent.Future;

public class c {
    private final Future<?> future;

    c(Future<?> future) {
        this.future = future;
    }
}
