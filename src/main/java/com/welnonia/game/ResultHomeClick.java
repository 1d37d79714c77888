/*
 * Handles the result screen's home button: input is detached first so no taps land during the
 * fade, then ResultHomeTask runs once the fade-out is done.
 */
package com.welnonia.game;

final class ResultHomeClick extends com.badlogic.gdx.e.a.c.d {
    final ResultScreen screen;

    ResultHomeClick(ResultScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final void a() {
        com.badlogic.gdx.h.d.setInputProcessor(null);
        Assets.soundButton.play();
        this.screen.blackBackground.fadeOutThen(new ResultHomeTask(this));
    }
}
