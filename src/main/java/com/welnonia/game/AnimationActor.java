/*
 * Plays a looping animation: the a(float) override adds each delta to elapsed, and the drawing
 * override picks the frame for that time and draws it at h(), i().
 */
package com.welnonia.game;

import com.badlogic.gdx.e.a.b_2;

/**
 * Actor that plays an animation at its position.
 */
public final class AnimationActor extends b_2	{
	private com.badlogic.gdx.graphics.g2d.Animation frames;
	private float elapsed = 0.0f;
	
	public AnimationActor() {
		a(120.0f, 300.0f);
	}
	
	@Override
	public final void a(float delta) {
		super.a(delta);
		elapsed += delta;
	}
	
	public final void setFrames(com.badlogic.gdx.graphics.g2d.Animation frames) {
		this.frames = frames;
	}
	
	@Override
	public final void a(com.badlogic.gdx.graphics.g2d.c batch, float parentAlpha) {
		super.a(batch, parentAlpha);
		// The Sprite cast holds for animations built by Assets.createAnimation; setFrames must run
		// before the first draw.
		com.badlogic.gdx.graphics.g2d.Sprite frame = (com.badlogic.gdx.graphics.g2d.Sprite) frames.getKeyFrame(elapsed, true);
		frame.b(h(), i());
		frame.draw(batch);
	}
}
