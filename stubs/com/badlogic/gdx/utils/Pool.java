// Stand-in for libGDX's Pool: reuses freed objects, else makes new ones.
package com.badlogic.gdx.utils;

import java.util.ArrayList;

public abstract class Pool {
    private final ArrayList<Object> free = new ArrayList<>();

    protected abstract Object newObject();

    public Object obtain() {
        return free.isEmpty() ? newObject() : free.remove(free.size() - 1);
    }

    public void free(Object object) {
        free.add(object);
    }
}
