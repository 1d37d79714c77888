package com.welnonia.game;

final class ResultReplayClick extends com.badlogic.gdx.e.a.c.d {
    final ResultScreen screen;

    ResultReplayClick(ResultScreen screen) {
        this.screen = screen;
    }

    @Override // com.badlogic.gdx.e.a.c.d
    public final void a() {
        Assets.soundButton.play();
        // The game screen behind the results replays the match with the same players.
        ((GameScreen) this.screen.menu.game.f()).restart();
    }
}
