/*
 * Blocks its thread for 800 ms, then posts message 104 to AdHelper's handler; an interrupted sleep
 * still posts.
 */
package com.norladex.star;

/**
 * 延迟800毫秒后向处理器发送消息104
 */
final class SplashDelayTask implements Runnable {
	
	SplashDelayTask() {
	}

	@Override
	public final void run() {
		try {
			Thread.sleep(800);
		} catch (Exception e) {
		}
		AdHelper.handler.sendEmptyMessage(104);
	}

}
