package com.welnonia.game;

/**
 * Handed to fadeOutThen by ResultHomeClick; passes true to the menu screen's setActive.
 */
final class ResultHomeTask implements Runnable {
    final ResultHomeClick action;

    ResultHomeTask(ResultHomeClick action) {
        this.action = action;
    }

    @Override
    public final void run() {
        this.action.screen.menu.setActive(true);
    }
}
