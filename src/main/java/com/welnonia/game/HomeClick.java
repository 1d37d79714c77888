/*
 * Handles the game-over home button: plays the button sound, then fades out and runs HomeTask.
 */
package com.welnonia.game;

final class HomeClick extends com.badlogic.gdx.e.a.c.d {
    final GameOverScreen gameOver;

    HomeClick(GameOverScreen gameOver) {
        super();
        this.gameOver = gameOver;
    }

    @Override
    public final void a() {
        Assets.soundButton.play();
        this.gameOver.fade.fadeOutThen(new HomeTask(this));
    }
}
