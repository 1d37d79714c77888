package com.welnonia.game;

final class OnlineClickListener extends com.badlogic.gdx.e.a.c.d {
	final MenuScreen menu;
	
	OnlineClickListener(MenuScreen menu) {
		this.menu = menu;
	}
	
	@Override
	public final void a() {
		// Resets the shared static PipeField.index before calling startMultiplayer.
		PipeField.index = 0;
		SpeedGame.app.startMultiplayer();
		Assets.soundButton.play();
	}
}
