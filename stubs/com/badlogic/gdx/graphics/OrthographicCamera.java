// Stand-in for libGDX's OrthographicCamera: a (position) and f (combined matrix); nothing is projected.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.G;
import com.badlogic.gdx.math.Matrix4;

public class OrthographicCamera {
    public final G a = new G();
    public final Matrix4 f = new Matrix4();

    public OrthographicCamera(float viewportWidth, float viewportHeight) {
    }

    /** update(): no matrices are kept. */
    public void a() {
    }
}
