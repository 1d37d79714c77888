package com.welnonia.game;

final class HomeTask implements Runnable {
    final HomeClick owner;

    HomeTask(HomeClick owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Passes false to the menu screen's setActive; ResultHomeTask passes true instead.
        this.owner.gameOver.menu.setActive(false);
    }
}
