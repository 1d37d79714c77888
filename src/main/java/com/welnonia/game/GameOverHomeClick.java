package com.welnonia.game;

final class GameOverHomeClick extends com.badlogic.gdx.e.a.c.d {
    final GameOverScreen gameOver;

    GameOverHomeClick(GameOverScreen gameOver) {
        super();
        this.gameOver = gameOver;
    }

    @Override
    public final void a() {
        Assets.soundButton.play();
        // The screen switch waits for the fade; GameOverHomeTask runs once the fade is done.
        this.gameOver.fade.fadeOutThen(new GameOverHomeTask(this));
    }
}
