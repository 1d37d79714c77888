/*
 * Calls a(0) on its FadeOverlay; fadeIn queues it after fading.
 */
package com.welnonia.game;

final class HideFadeRunnable implements Runnable	{
	final FadeOverlay fade;
	
	HideFadeRunnable(FadeOverlay fade) {
		this.fade = fade;
	}
	
	@Override
	public final void run() {
		fade.a(0);
	}
}
