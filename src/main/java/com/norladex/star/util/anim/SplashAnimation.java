package com.norladex.star.util.anim;

import android.view.animation.AlphaAnimation;

/**
 * Fades the welcome strip out; the launch ad shows when it ends.
 */
public class SplashAnimation extends AlphaAnimation {
	public SplashAnimation() {
		super(1.0f, 0.0f);
		setDuration(500);
		setFillAfter(true);
	}
}
