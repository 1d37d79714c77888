/*
 * Builds the main menu on a 480 by 800 stage of images, buttons and a flying bird, with a black
 * FadeOverlay added last. The a() override routes input to the stage and starts fadeIn, and the
 * a(float) override hands each delta to the stage. Play fades out, then PlayRunnable starts a solo
 * GameScreen. Online starts multiplayer through the platform. startGame and setActive switch
 * between this menu and a match.
 */
package com.welnonia.game;

import com.badlogic.gdx.utils.Array;

public final class MenuScreen implements com.badlogic.gdx.y	{
	
	/**
	 * game and fade are package-visible because PlayRunnable reaches menu.game and
	 * PlayClickListener reaches menu.fade.
	 */
	SpeedGame game;
	private com.badlogic.gdx.e.a.j stage;
	AnimationActor flyingBird;
	FadeOverlay fade;
	
	public MenuScreen(SpeedGame game) {
		this.game = game;

		stage = new com.badlogic.gdx.e.a.j(480.0f, 800.0f);
		if(0 == com.badlogic.gdx.math.z.a(2))
			stage.a(new com.badlogic.gdx.e.a.b.e(Assets.getRegion("bgnight")));
		else
			stage.a(new com.badlogic.gdx.e.a.b.e(Assets.getRegion("bgnight")));
		
		/* Top logo */
		com.badlogic.gdx.e.a.b.e 
			top = new com.badlogic.gdx.e.a.b.e(Assets.getRegion("title"));
		stage.a(top);
		top.a(2.0f, 560.0f);
		/* Bottom background */
		stage.a(new com.badlogic.gdx.e.a.b.e(Assets.getRegion("land")));
		/* Rate button */
		com.badlogic.gdx.e.a.b.f rate = new 
		com.badlogic.gdx.e.a.b.f(new 
		com.badlogic.gdx.e.a.c.i(Assets.getRegion("rate")), 
		new com.badlogic.gdx.e.a.c.i(Assets.getRegion("rateclick")));
		stage.a(rate);
		rate.a(new RateClickListener(this));
		/* Online button, pulsing */
		com.badlogic.gdx.e.a.b.f online = new com.badlogic.gdx.e.a.b.f(new com.badlogic.gdx.e.a.c.i(Assets.getRegion("online")), new com.badlogic.gdx.e.a.c.i(Assets.getRegion("onlineclick")));
		com.badlogic.gdx.e.a.b.i center = new com.badlogic.gdx.e.a.b.i();
		center.a(true);
		center.d(online);
		stage.a(center);
		/* Scale up and down forever */
		com.badlogic.gdx.e.a.a.g scale = com.badlogic.gdx.e.a.a.a.a(-1, 
				com.badlogic.gdx.e.a.a.a.a(
				com.badlogic.gdx.e.a.a.a.b(1.03f, 1.03f, 0.8f), 
				com.badlogic.gdx.e.a.a.a.b(0.97f, 0.97f, 1.2f),
				com.badlogic.gdx.e.a.a.a.a(0.12f)));
		com.badlogic.gdx.e.a.a.g action = (com.badlogic.gdx.e.a.a.g)com.badlogic.gdx.e.a.a.a.a(com.badlogic.gdx.e.a.a.g.class);
		action.a(-1);
		action.a(scale);
		center.a(action);
		
		/* Play button */
		com.badlogic.gdx.e.a.b.f play = new com.badlogic.gdx.e.a.b.f(new com.badlogic.gdx.e.a.c.i(Assets.getRegion("play")), new com.badlogic.gdx.e.a.c.i(Assets.getRegion("playclick")));
		stage.a(play);
		/* Rank button */
		com.badlogic.gdx.e.a.b.f 
			rank = new com.badlogic.gdx.e.a.b.f(new com.badlogic.gdx.e.a.c.i(Assets.getRegion("rank")), 
					new com.badlogic.gdx.e.a.c.i(Assets.getRegion("rankclick")));
		stage.a(rank);

		/* Set positions */
		play.a(166.0f, 335.0f);
		rate.a(350.0f, 160.0f);
		center.a(245.0f, 210.0f);
		center.d(center.j() / 2.0f, -90.0f);
		rank.a(25.0f, 160.0f);
		rank.a(new RankClickListener(this));

		/* Flying bird with a random look */
		flyingBird = new AnimationActor();
		// Results 0, 1 and 2 pick frames 1-3, 4-6 and 7-9, and any other value picks 10-12; bird
		// set i spans i*3+1 to i*3+3, as in Assets.buildWorld.
		int r = com.badlogic.gdx.math.z.a(4);
		if(r == 0)
			flyingBird.setFrames(Assets.createAnimation("bird", 0.1f, 1, 3));
		else if(r == 1)
			flyingBird.setFrames(Assets.createAnimation("bird", 0.1f, 4, 6));
		else if(r == 2)
			flyingBird.setFrames(Assets.createAnimation("bird", 0.1f, 7, 9));
		else
			flyingBird.setFrames(Assets.createAnimation("bird", 0.1f, 10, 12));
		flyingBird.a(-160.0f, 450.0f);
		flyingBird.a(com.badlogic.gdx.e.a.a.a.a(-1, 
				com.badlogic.gdx.e.a.a.a.a(
				com.badlogic.gdx.e.a.a.a.a(192.0f, 445.0f, 0.5f), 
				com.badlogic.gdx.e.a.a.a.a(192.0f, 450.0f, 0.5f))));
		stage.a(flyingBird);

		/* Fade overlay on top of everything */
		fade = new FadeOverlay(Assets.getRegion("black"));
		fade.c(560.0f, 880.0f);
		fade.a(-50.0f, -50.0f);
		stage.a(fade);
		// fadeIn queues this after its fade and hideAction, so nothing extra runs when the menu
		// finishes fading in.
		fade.setOnFinished(new NoOpRunnable(this));
		
		/* Start the game */
		play.a(new PlayClickListener(this));
		// OnlineClickListener sets PipeField.index to 0 and calls startMultiplayer; it neither
		// fades nor switches screens itself.
		online.a(new OnlineClickListener(this));
	}
	
	@Override
	public final void a() {
		com.badlogic.gdx.Gdx.input.setInputProcessor(stage);
    	// Input is routed to the stage before the fade is queued, and fadeIn runs again each time
    	// this override is called.
    	fade.fadeIn();
	}

	@Override
	public final void a(float delta) {
		stage.a(delta);
		stage.a();
	}
	
	
	/**
	 * Players go to the GameScreen before the platform hears postFirstAction; the Play button
	 * passes null instead.
	 */
	public final void startGame(Array players) {
    	game.setScreen(new GameScreen(players, this));
    	SpeedGame.app.postFirstAction();
	}
	
	/**
	 * With active true the platform is told to update the room first; either way the menu becomes
	 * the current screen.
	 */
	public final void setActive(boolean active) {
		if(active)	SpeedGame.app.updateRoom(true);
		game.setScreen(this);
	}
}
