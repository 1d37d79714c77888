package com.welnonia.game;

/**
 * Rank button: calls showLeaderboards first, then plays the click sound.
 */
final class RankClickListener extends com.badlogic.gdx.e.a.c.d {
	final MenuScreen menu;
	
	RankClickListener(MenuScreen menu) {
		this.menu = menu;
	}
	
	@Override
	public final void a() {
		SpeedGame.app.showLeaderboards();
		Assets.soundButton.play();
	}
}
