package com.welnonia.game;

final class ToPlayAction extends com.badlogic.gdx.e.a.c.d {
    final GameOverScreen2 screen;

    ToPlayAction(GameOverScreen2 screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final void a() {
        // Input is cleared first so no further taps reach any stage while the fade runs.
        com.badlogic.gdx.h.d.setInputProcessor(null);
        Assets.soundButton.play();
        this.screen.blackBackground.fadeOutThen(new ToPlayTask(this));
    }
}
