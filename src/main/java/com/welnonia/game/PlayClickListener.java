/*
 * On Play, plays the click sound, then fades out and runs PlayRunnable.
 */
package com.welnonia.game;

final class PlayClickListener extends com.badlogic.gdx.e.a.c.d {
	final MenuScreen menu;
	
	PlayClickListener(MenuScreen menu) {
		this.menu = menu;
	}
	
	@Override
	public final void a() {
		Assets.soundButton.play();
		menu.fade.fadeOutThen(new PlayRunnable(this));
	}
}
