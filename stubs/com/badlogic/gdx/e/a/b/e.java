// Stand-in for libGDX's scene2d Image (obfuscated name e): sized like its region or drawable.
package com.badlogic.gdx.e.a.b;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.e.a.c.Drawable;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class e extends b_2 {
    public e() {
    }

    public e(TextureRegion region) {
        c(region.getRegionWidth(), region.getRegionHeight());
    }

    public e(Drawable drawable) {
        c(drawable.getMinWidth(), drawable.getMinHeight());
    }
}
