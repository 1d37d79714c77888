// Stand-in for libGDX's Vector2 (obfuscated name F): d, e are x, y.
package com.badlogic.gdx.math;

public class F {
    public float d;
    public float e;

    public F() {
    }

    public F(float x, float y) {
        d = x;
        e = y;
    }

    /** set */
    public F a(float x, float y) {
        d = x;
        e = y;
        return this;
    }

    /** set */
    public F a(F v) {
        return a(v.d, v.e);
    }

    /** add */
    public F b(float x, float y) {
        return a(d + x, e + y);
    }
}
