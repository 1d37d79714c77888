// Stand-in for libGDX's Screen under its obfuscated name: a() show, a(float) render.
package com.badlogic.gdx;

public interface y extends Screen {
    void a(float delta);

    @Override
    default void render(float delta) {
        a(delta);
    }
}
