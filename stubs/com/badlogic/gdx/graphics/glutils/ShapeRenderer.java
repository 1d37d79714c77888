// Stand-in for libGDX's ShapeRenderer: draws nothing.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.math.Matrix4;

public class ShapeRenderer {
    public enum ShapeType {
        Line,
        Filled
    }

    /** setProjectionMatrix */
    public void a(Matrix4 projection) {
    }

    /** begin */
    public void a(ShapeType type) {
    }

    /** line */
    public void a(float x1, float y1, float x2, float y2) {
    }

    /** rect */
    public void b(float x, float y, float width, float height) {
    }

    /** end */
    public void a() {
    }
}
