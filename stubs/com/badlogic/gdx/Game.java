// Stand-in for libGDX's Game: an ApplicationListener that holds and shows its current screen.
package com.badlogic.gdx;

public abstract class Game implements ApplicationListener {
    private Screen screen;

    /** Makes the screen current and shows it (its a()). */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.a();
        }
    }

    /** The current screen. */
    public Screen f() {
        return screen;
    }
}
