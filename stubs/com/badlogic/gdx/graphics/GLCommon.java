// Stand-in for libGDX's GL interface (Gdx.g): nothing is drawn, so clearing does nothing.
package com.badlogic.gdx.graphics;

public class GLCommon {
    public void glClearColor(float red, float green, float blue, float alpha) {
    }

    public void glClear(int mask) {
    }
}
