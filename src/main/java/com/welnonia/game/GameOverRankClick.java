package com.welnonia.game;

final class GameOverRankClick extends com.badlogic.gdx.e.a.c.d {
    final GameOverScreen gameOver;

    GameOverRankClick(GameOverScreen gameOver) {
        super();
        this.gameOver = gameOver;
    }

    @Override
    public final void a() {
        // Unlike GameOverReplayClick, this leaves input enabled.
        SpeedGame.app.showLeaderboards();
        Assets.soundButton.play();
    }
}
