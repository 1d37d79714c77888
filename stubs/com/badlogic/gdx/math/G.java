// Stand-in for libGDX's Vector3 (obfuscated name G): a, b, c are x, y, z.
package com.badlogic.gdx.math;

public class G {
    public float a;
    public float b;
    public float c;

    public G() {
    }

    public G(float x, float y, float z) {
        a(x, y, z);
    }

    /** set */
    public G a(float x, float y, float z) {
        a = x;
        b = y;
        c = z;
        return this;
    }

    /** set */
    public G a(G v) {
        return a(v.a, v.b, v.c);
    }

    /** nor: scaled to length 1; the zero vector stays. */
    public G c() {
        float length = (float) Math.sqrt(a * a + b * b + c * c);
        return length == 0f ? this : a(a / length, b / length, c / length);
    }

    @Override
    public String toString() {
        return "[" + a + ", " + b + ", " + c + "]";
    }
}
