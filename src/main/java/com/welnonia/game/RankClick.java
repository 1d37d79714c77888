/*
 * Handles the game-over rank button by opening the leaderboards through SpeedGame.app and then
 * playing the button sound.
 */
package com.welnonia.game;

final class RankClick extends com.badlogic.gdx.e.a.c.d {
    final GameOverScreen gameOver;

    RankClick(GameOverScreen gameOver) {
        super();
        this.gameOver = gameOver;
    }

    @Override
    public final void a() {
        SpeedGame.app.showLeaderboards();
        Assets.soundButton.play();
    }
}
