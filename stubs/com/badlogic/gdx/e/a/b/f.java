// Stand-in for libGDX's scene2d Button (obfuscated name f): as large as the larger of its up and
// down drawables.
package com.badlogic.gdx.e.a.b;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.e.a.c.Drawable;

public class f extends b_2 {
    public f(Drawable up, Drawable down) {
        c(Math.max(up.getMinWidth(), down.getMinWidth()), Math.max(up.getMinHeight(), down.getMinHeight()));
    }
}
