package com.welnonia.game;

/**
 * Handed to fadeOutThen by ToPlayAction; passes true to the game screen's setActive.
 */
final class ToPlayTask implements Runnable {
    final ToPlayAction action;

    ToPlayTask(ToPlayAction action) {
        this.action = action;
    }

    @Override
    public final void run() {
        this.action.screen.game.setActive(true);
    }
}
