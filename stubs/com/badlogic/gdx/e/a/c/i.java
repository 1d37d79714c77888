// Stand-in for libGDX's TextureRegionDrawable (obfuscated name i): as large as its region.
package com.badlogic.gdx.e.a.c;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class i implements Drawable {
    private final TextureRegion region;

    public i(TextureRegion region) {
        this.region = region;
    }

    @Override
    public float getMinWidth() {
        return region.getRegionWidth();
    }

    @Override
    public float getMinHeight() {
        return region.getRegionHeight();
    }
}
