package com.welnonia.game;

final class ReplayClickListener extends com.badlogic.gdx.e.a.c.d {
    final GameOverScreen2 screen;

    ReplayClickListener(GameOverScreen2 gameOverScreen2) {
        this.screen = gameOverScreen2;
    }

    @Override // com.badlogic.gdx.e.a.c.d
    public final void a() {
        Assets.soundButton.play();
        // The game screen behind the results replays the match with the same players.
        GameScreen typhoonBird = (GameScreen) this.screen.game.game.f();
        typhoonBird.restart();
    }
}
