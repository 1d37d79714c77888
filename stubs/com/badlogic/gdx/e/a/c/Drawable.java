// Stand-in for libGDX's scene2d Drawable: only its size.
package com.badlogic.gdx.e.a.c;

public interface Drawable {
    float getMinWidth();

    float getMinHeight();
}
