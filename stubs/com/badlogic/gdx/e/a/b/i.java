// Stand-in for libGDX's scene2d Table (obfuscated name i): a group whose cell content is laid out
// centred on the table's middle when added.
package com.badlogic.gdx.e.a.b;

import com.badlogic.gdx.e.a.Group;
import com.badlogic.gdx.e.a.b_2;

public class i extends Group {
    /** add(actor): one cell, centred in the table. */
    public void d(b_2 actor) {
        b(actor);
        actor.a((j() - actor.j()) / 2f, (k() - actor.k()) / 2f);
    }

    /** setTransform: nothing is drawn, so it changes nothing. */
    public void a(boolean transform) {
    }
}
