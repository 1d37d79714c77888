// Stand-in for libGDX's SpriteDrawable (obfuscated name h): as large as its sprite.
package com.badlogic.gdx.e.a.c;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class h extends i {
    public h(Sprite sprite) {
        super(sprite);
    }
}
