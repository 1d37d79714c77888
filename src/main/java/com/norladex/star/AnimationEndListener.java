/*
 * Forwards an animation's end to an ad dialog controller so the dialog appears once the animation
 * finishes; start and repeat events are ignored.
 */
package com.norladex.star;

import android.view.animation.Animation;

import com.norladex.star.ads.popup.AdDialogController;

/**
 * 动画结束后显示对话窗广告
 */
final class AnimationEndListener implements Animation.AnimationListener {
	
	private final AdDialogController controller;
	
	AnimationEndListener(AdDialogController controller) {
		this.controller = controller;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// Shows nothing unless createDialog ran and the ad reported loaded.
		controller.showDialog();
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

}
