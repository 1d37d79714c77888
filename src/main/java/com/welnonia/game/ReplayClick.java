/*
 * Handles the game-over replay button: asks the game screen to restart, detaches input processing
 * and plays the button sound.
 */
package com.welnonia.game;

final class ReplayClick extends com.badlogic.gdx.e.a.c.d {
    final GameOverScreen gameOver;

    ReplayClick(GameOverScreen gameOver) {
        super();
        this.gameOver = gameOver;
    }

    @Override
    public final void a() {
        this.gameOver.game.restart();
        com.badlogic.gdx.h.d.setInputProcessor(null);
        Assets.soundButton.play();
    }
}
