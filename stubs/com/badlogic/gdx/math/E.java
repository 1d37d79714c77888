// Stand-in for libGDX's Rectangle (obfuscated name E): c, d are x, y; e, f are width, height.
package com.badlogic.gdx.math;

public class E {
    public float c;
    public float d;
    public float e;
    public float f;

    /** set */
    public E a(float x, float y, float width, float height) {
        c = x;
        d = y;
        e = width;
        f = height;
        return this;
    }

    /** overlaps */
    public boolean a(E r) {
        return c < r.c + r.e && c + e > r.c && d < r.d + r.f && d + f > r.d;
    }
}
