package com.welnonia.game;

/**
 * Runs after the panel's 0.7 delay, just before its 0.3 move.
 */
final class PlayDropSound implements Runnable {
    final GameOverScreen gameOver;

    PlayDropSound(GameOverScreen gameOver) {
        this.gameOver = gameOver;
    }

    @Override
    public final void run() {
        Assets.soundSwoosh.play();
    }
}
