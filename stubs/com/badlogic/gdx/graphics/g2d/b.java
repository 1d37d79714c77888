// Stand-in for libGDX's Sprite under its obfuscated name b: position, size, scale, rotation and
// colour of a region; drawing does nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.E;

public class b extends TextureRegion {
    float x;
    float y;
    float width;
    float height;
    float rotation;
    float scaleX = 1f;
    float scaleY = 1f;
    final com.badlogic.gdx.graphics.b color = com.badlogic.gdx.graphics.b.b.b();
    private final E bounds = new E();

    public b(TextureRegion region) {
        super(region.regionWidth, region.regionHeight);
        width = region.regionWidth;
        height = region.regionHeight;
    }

    /** setPosition */
    public void b(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** draw(batch) */
    public void a(c batch) {
    }

    /** getWidth */
    public float d() {
        return width;
    }

    /** getHeight */
    public float e() {
        return height;
    }

    /** getRegionWidth */
    public int i() {
        return regionWidth;
    }

    /** getBoundingRectangle: the sprite's rectangle at its position and size. */
    public E a() {
        return bounds.a(x, y, width, height);
    }

    /** getColor: the sprite's own colour. */
    public com.badlogic.gdx.graphics.b h() {
        return color;
    }
}
