package com.welnonia.game;

final class ReplayClickListener extends com.badlogic.gdx.e.a.c.d {
    final GameOverScreen2 screen;

    ReplayClickListener(GameOverScreen2 gameOverScreen2) {
        this.screen = gameOverScreen2;
    }

    @Override // com.badlogic.gdx.e.a.c.d
    public final void a() {
        Assets.soundButton.play();
        // Throws NullPointerException if SpeedGame.app is still null when clicked.
        SpeedGame typhoonBird = SpeedGame.app;
        typhoonBird.restart();
    }
}
