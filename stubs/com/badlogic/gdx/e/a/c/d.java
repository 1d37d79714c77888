// Stand-in for libGDX's ClickListener (obfuscated name d): the stage calls a() when a touch that
// went down on the listener's actor (or a child of it) ends inside that actor.
package com.badlogic.gdx.e.a.c;

public abstract class d {
    /** clicked */
    public abstract void a();
}
