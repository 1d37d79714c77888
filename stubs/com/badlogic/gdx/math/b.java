// Stand-in for libGDX's Interpolation (obfuscated name b); b is the fade curve.
package com.badlogic.gdx.math;

public abstract class b {
    public static final b b = new b() {
        @Override
        public float apply(float t) {
            return t * t * t * (t * (t * 6 - 15) + 10);
        }
    };

    public abstract float apply(float t);
}
