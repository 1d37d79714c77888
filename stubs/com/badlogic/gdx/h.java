// Stand-in for libGDX's Gdx under its obfuscated name: d is the same Input as Gdx.d and Gdx.input.
package com.badlogic.gdx;

public final class h {
    public static Input d;
}
