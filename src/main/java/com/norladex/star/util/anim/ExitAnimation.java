package com.norladex.star.util.anim;

import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

/**
 * Takes a dialog's content out: it shrinks to half size about its centre while fading out. It
 * plays once and keeps its end state, so the content does not flash back before the dialog's end
 * listener dismisses it.
 */
public final class ExitAnimation extends AnimationSet {

	public ExitAnimation() {
		super(true);
		addAnimation(new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f, RELATIVE_TO_SELF, 0.5f, RELATIVE_TO_SELF, 0.5f));
		addAnimation(new AlphaAnimation(1.0f, 0.0f));
		setDuration(300);
		setFillAfter(true);
	}
}
