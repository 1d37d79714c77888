/*
 * Sends message 105 to the shared ad handler when the callback fires.
 */
package com.norladex.star;

import com.norladex.star.banner.Callback;

final class AppFloodRetryNotifier implements Callback {
	@Override
	public void call() {
		AdHelper.handler.sendEmptyMessage(105);
	}
}
