/*
 * Plays the swoosh sound when the game-over panel's action reaches this step, after its 0.7 wait.
 */
package com.welnonia.game;

final class PlayPanelSwoosh implements Runnable {
    final GameOverScreen gameOver;

    PlayPanelSwoosh(GameOverScreen gameOver) {
        this.gameOver = gameOver;
    }

    @Override
    public final void run() {
        Assets.soundSwoosh.play();
    }
}
