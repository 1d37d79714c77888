package com.welnonia.game;

final class PlayRunnable	implements Runnable {
	final PlayClickListener playClick;
	
	PlayRunnable(PlayClickListener playClick) {
		this.playClick = playClick;
	}
	
	@Override
	public final void run() {
    	// Runs once the fade-out ends; starts a GameScreen with null players, then calls
    	// postFirstAction.
    	playClick.menu.game.setScreen(new GameScreen(null, playClick.menu));
    	SpeedGame.app.postFirstAction();
	}
}
