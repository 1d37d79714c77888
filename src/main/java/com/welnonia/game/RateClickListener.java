package com.welnonia.game;

/**
 * Rate button: plays the click sound, then calls GameNavigator.rateApp.
 */
final class RateClickListener extends com.badlogic.gdx.e.a.c.d	{
	final MenuScreen menu;
	
	RateClickListener(MenuScreen menu) {
		this.menu = menu;
	}
	
	@Override
	public final void a() {
		Assets.soundButton.play();
		SpeedGame.app.rateApp();
	}
}
