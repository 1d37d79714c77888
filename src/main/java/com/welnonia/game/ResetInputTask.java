/*
 * Last-but-one step of the replay button's sequence; it gives input back to the game-over stage.
 */
package com.welnonia.game;

final class ResetInputTask implements Runnable {
    final GameOverScreen gameOver;

    ResetInputTask(GameOverScreen gameOver) {
        this.gameOver = gameOver;
    }

    @Override
    public final void run() {
        com.badlogic.gdx.h.d.setInputProcessor(this.gameOver.stage);
    }
}
