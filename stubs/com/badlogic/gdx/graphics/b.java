// Stand-in for libGDX's Color (obfuscated name b): p, q, r, s are red, green, blue, alpha.
package com.badlogic.gdx.graphics;

public class b {
    public static final b b = new b(1f, 1f, 1f, 1f);
    public static final b l_2 = new b(1f, 1f, 0f, 1f);
    public float p;
    public float q;
    public float r;
    public float s;

    public b(float red, float green, float blue, float alpha) {
        p = red;
        q = green;
        r = blue;
        s = alpha;
    }

    /** A new Color with the same values. */
    public b b() {
        return new b(p, q, r, s);
    }

    /** Copies the values of color. */
    public b a(b color) {
        p = color.p;
        q = color.q;
        r = color.r;
        s = color.s;
        return this;
    }
}
