/*
 * Blocks its thread for 2000 ms, then posts message 109 to AdHelper's handler; an interrupted
 * sleep still posts.
 */
package com.norladex.star;

/**
 * 延迟2秒后向处理器发送消息109
 */
final class LongSplashDelayTask implements Runnable {
	
	LongSplashDelayTask() {
	}

	@Override
	public final void run() {
		try {
			Thread.sleep(2000);
		} catch (Exception e) {
		}
		AdHelper.handler.sendEmptyMessage(109);
	}

}
