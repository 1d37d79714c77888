// Stand-in for libGDX's Array, with its real and obfuscated member names: size/b, add/a(Object),
// get/a(int), c() clear, b(Object, boolean) removeValue.
package com.badlogic.gdx.utils;

import java.util.ArrayList;

public class Array {
    private final ArrayList<Object> items = new ArrayList<>();
    public int size;
    public int b;

    public void add(Object value) {
        items.add(value);
        size = b = items.size();
    }

    public void a(Object value) {
        add(value);
    }

    public Object get(int index) {
        return items.get(index);
    }

    public Object a(int index) {
        return get(index);
    }

    /** removeValue: by identity or by equals. */
    public boolean b(Object value, boolean identity) {
        for (int i = 0; i < items.size(); i++) {
            if (identity ? items.get(i) == value : items.get(i).equals(value)) {
                items.remove(i);
                size = b = items.size();
                return true;
            }
        }
        return false;
    }

    /** clear */
    public void c() {
        items.clear();
        size = b = 0;
    }
}
