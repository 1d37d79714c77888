/*
 * Plays the swoosh sound when the replay button's sequence on the game-over screen reaches this
 * step.
 */
package com.welnonia.game;

final class PlayButtonsSwoosh implements Runnable {
    final GameOverScreen gameOver;

    PlayButtonsSwoosh(GameOverScreen gameOver) {
        this.gameOver = gameOver;
    }

    @Override
    public final void run() {
        Assets.soundSwoosh.play();
    }
}
