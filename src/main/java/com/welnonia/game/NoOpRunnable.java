/*
 * Does nothing; MenuScreen sets it as the overlay's finish action.
 */
package com.welnonia.game;

final class NoOpRunnable implements Runnable {
	final MenuScreen menu;
	
	NoOpRunnable(MenuScreen menu) {
		this.menu = menu;
	}
	
	@Override
	public final void run() {
	}
}
