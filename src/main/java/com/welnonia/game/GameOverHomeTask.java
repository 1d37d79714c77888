package com.welnonia.game;

final class GameOverHomeTask implements Runnable {
    final GameOverHomeClick owner;

    GameOverHomeTask(GameOverHomeClick owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Passes false to the menu screen's setActive; ResultHomeTask passes true instead.
        this.owner.gameOver.menu.setActive(false);
    }
}
