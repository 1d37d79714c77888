package com.welnonia.game;

/**
 * Makes the result stage the input processor again, so its buttons respond.
 */
final class ResultInputTask implements Runnable {
    final ResultScreen screen;

    ResultInputTask(ResultScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        com.badlogic.gdx.h.d.setInputProcessor(this.screen.stage);
    }
}
