/*
 * Wraps another exit listener and passes each exit event straight through to it, adding no
 * behavior of its own.
 */
package com.norladex.star;

import com.norladex.star.ads.dialog.listener.OnExitListener;

/**
 * 应用的退出事件监听器
 */
final class ExitListenerWrapper implements OnExitListener {
	
	private final OnExitListener listener;
	
	ExitListenerWrapper(OnExitListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onExitEvent() {
		listener.onExitEvent();
	}

}
