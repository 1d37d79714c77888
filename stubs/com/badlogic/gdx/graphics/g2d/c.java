// Stand-in for libGDX's SpriteBatch (obfuscated name c): nothing is drawn.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;

public class c {
    /** setProjectionMatrix */
    public void a(Matrix4 projection) {
    }

    /** begin */
    public void a() {
    }

    /** end */
    public void b() {
    }
}
