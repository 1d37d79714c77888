package com.norladex.star.util.anim;

import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * Brings a dialog's content in: it grows from half size about its centre while fading in.
 */
public final class EnterAnimation extends AnimationSet {

	public EnterAnimation() {
		super(true);
		addAnimation(new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, RELATIVE_TO_SELF, 0.5f, RELATIVE_TO_SELF, 0.5f));
		addAnimation(new AlphaAnimation(0.0f, 1.0f));
		setDuration(300);
	}
}
