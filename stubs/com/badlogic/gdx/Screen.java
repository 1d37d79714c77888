// Stand-in for libGDX's Screen: a() show, render(float).
package com.badlogic.gdx;

public interface Screen {
    void a();

    void render(float delta);
}
