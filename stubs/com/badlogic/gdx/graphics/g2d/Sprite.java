// Stand-in for libGDX's Sprite (real name): the members the game calls under this name; the state
// lives in its obfuscated parent b.
package com.badlogic.gdx.graphics.g2d;

public class Sprite extends b {
    public Sprite(TextureRegion region) {
        super(region);
    }

    /** Copy: size, position, scale, rotation and a colour of its own. */
    public Sprite(Sprite sprite) {
        super(sprite);
        width = sprite.width;
        height = sprite.height;
        b(sprite.x, sprite.y);
        rotation = sprite.rotation;
        e(sprite.scaleX, sprite.scaleY);
        color.a(sprite.color);
    }

    /** setScale */
    public void b(float scale) {
        e(scale, scale);
    }

    /** setScale */
    public void e(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /** setSize */
    public void a(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** setRotation */
    public void a(float degrees) {
        rotation = degrees;
    }

    /** setColor */
    public void a(com.badlogic.gdx.graphics.b tint) {
        color.a(tint);
    }

    public void setColor(com.badlogic.gdx.graphics.b tint) {
        color.a(tint);
    }

    public void draw(c batch) {
    }

    public void draw(c batch, float alpha) {
    }
}
