package com.norladex.star;

/**
 * Waits the airpush delay, then asks the handler for the airpush banner (message 108).
 */
final class DelayedAirpushTask implements Runnable {
	private final int delayMillis;

	DelayedAirpushTask(int delayMillis) {
		this.delayMillis = delayMillis;
	}

	@Override
	public final void run() {
		try {
			Thread.sleep(delayMillis);
		} catch (Exception e) {
		}
		AdHelper.handler.sendEmptyMessage(108);
	}
}
