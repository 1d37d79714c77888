// Stand-in for libGDX's Application (the type of Gdx.a / Gdx.app).
package com.badlogic.gdx;

public interface Application {
    Preferences getPreferences(String name);

    void exit();
}
