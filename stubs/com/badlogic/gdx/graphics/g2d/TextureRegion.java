// Stand-in for libGDX's TextureRegion: only its size in pixels; there is no texture.
package com.badlogic.gdx.graphics.g2d;

public class TextureRegion {
    int regionWidth;
    int regionHeight;

    public TextureRegion(int width, int height) {
        regionWidth = width;
        regionHeight = height;
    }

    public int getRegionWidth() {
        return regionWidth;
    }

    public int getRegionHeight() {
        return regionHeight;
    }
}
