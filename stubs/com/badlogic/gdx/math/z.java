// Stand-in for libGDX's MathUtils (obfuscated name z).
package com.badlogic.gdx.math;

import java.util.Random;

public final class z {
    private static final Random random = new Random();

    /** random(range): 0 to range, both included. */
    public static int a(int range) {
        return random.nextInt(range + 1);
    }

    /** sin */
    public static float a(float radians) {
        return (float) Math.sin(radians);
    }

    /** cos */
    public static float b(float radians) {
        return (float) Math.cos(radians);
    }
}
