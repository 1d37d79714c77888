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
        setColor(tint);
    }

    /** Keeps the colour packed 8 bits a channel, as the engine does: an alpha of -0.01 reads back as 254/255. */
    public void setColor(com.badlogic.gdx.graphics.b tint) {
        color.p = channel(tint.p);
        color.q = channel(tint.q);
        color.r = channel(tint.r);
        color.s = channel(tint.s);
    }

    private static float channel(float value) {
        return ((int) (255 * value) & 0xff) / 255f;
    }

    public void draw(c batch) {
    }

    public void draw(c batch, float alpha) {
    }
}
