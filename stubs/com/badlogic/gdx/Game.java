// Stand-in for libGDX's Game: an ApplicationListener that renders its current screen.
package com.badlogic.gdx;

public abstract class Game implements ApplicationListener {
    private Screen screen;

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void b() {
        if (screen != null) {
            screen.render(Gdx.b.getDeltaTime());
        }
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
    }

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
