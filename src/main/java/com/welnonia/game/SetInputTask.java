package com.welnonia.game;

/**
 * Makes the game-over stage the input processor again, so its buttons respond.
 */
final class SetInputTask implements Runnable {
    final GameOverScreen2 screen;

    SetInputTask(GameOverScreen2 screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        com.badlogic.gdx.h.d.setInputProcessor(this.screen.stage);
    }
}
