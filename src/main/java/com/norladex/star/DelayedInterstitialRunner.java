/*
 * Runnable that blocks its thread for delayMillis and then runs the callback only if
 * AdHelper.airPlayReady is still false. An interrupted sleep skips the rest of the wait but still
 * performs the check.
 */
package com.norladex.star;

import com.norladex.star.banner.Callback;

final class DelayedInterstitialRunner implements Runnable {

	private final int delayMillis;

	private final Callback callback;
	
	DelayedInterstitialRunner(int delayMillis, Callback callback)
    {
		
		this.delayMillis = delayMillis;
		this.callback = callback;
	}

	@Override
	public void run()
    {
        try
        {
            Thread.sleep(delayMillis);
        }
        catch(Exception e) { }
        if(!AdHelper.airPlayReady)
            callback.call();
    }
}
