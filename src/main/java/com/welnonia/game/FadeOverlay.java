package com.welnonia.game;

public final class FadeOverlay extends com.badlogic.gdx.e.a.b.e	{
	/**
	 * Static, so every overlay shares the value read by each fadeIn.
	 */
	static float fadeInDuration = 0.8f;
	/* Runs after fading in */
	private Runnable onFinished;
	/**
	 * Created once and reused by every fadeIn.
	 */
	private Runnable hideAction = new HideFadeRunnable(this);
	
	public FadeOverlay() {
	}
	
	public FadeOverlay(com.badlogic.gdx.graphics.g2d.TextureRegion drawable) {
		super(drawable);
		a(0.0f, 0.0f, 480.0f, 800.0f);
	}
	
	/**
	 * Wait briefly, fade to opaque, then run the action.
	 */
	public final void fadeOutThen(Runnable action) {
		// The action runs only after both the wait and the fade have finished.
		a(100);
		com.badlogic.gdx.e.a.a.c waitTime = com.badlogic.gdx.e.a.a.a.a(0.1f);

		com.badlogic.gdx.e.a.a.b fadeOut = (com.badlogic.gdx.e.a.a.b)com.badlogic.gdx.e.a.a.a.a(com.badlogic.gdx.e.a.a.b.class);
		fadeOut.c(1.0f);
		fadeOut.d(0.2f);
		fadeOut.a(null);
		/* Wait and then fade out. */
		a(com.badlogic.gdx.e.a.a.a.a(
				waitTime, 
				fadeOut, 
				com.badlogic.gdx.e.a.a.a.a(action)));
	}
	
	/**
	 * Action to run after fade-in finished.
	 * @param runnable
	 */
	public final void setOnFinished(Runnable runnable) {
		onFinished = runnable;
	}

	/**
	 * Fade from opaque to transparent.
	 */
	public final void fadeIn() {
		b();
		r().s = 1.0f;
		a(100);

		com.badlogic.gdx.e.a.a.b fadeIn = (com.badlogic.gdx.e.a.a.b)com.badlogic.gdx.e.a.a.a.a(com.badlogic.gdx.e.a.a.b.class);
		fadeIn.c(0.0f);
		fadeIn.d(fadeInDuration);
		fadeIn.a(com.badlogic.gdx.math.b.b);
		
		// onFinished runs last, after the fade and hideAction.
		a(com.badlogic.gdx.e.a.a.a.a(fadeIn, com.badlogic.gdx.e.a.a.a.a(hideAction), com.badlogic.gdx.e.a.a.a.a(onFinished) ));
		
		if(fadeInDuration == 0.6f)
			fadeInDuration = 0.4f;
	}
	
	/**
	 * Make fully transparent.
	 */
	public final void hide() {
		r().s = 0.0f;
		a(0);
	}
}
