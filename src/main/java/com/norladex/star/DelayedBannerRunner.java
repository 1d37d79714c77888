package com.norladex.star;

import com.norladex.star.banner.Callback;

final class DelayedBannerRunner implements Runnable {

	private final int delayMillis;

	private final Callback callback;
	
	DelayedBannerRunner(int iDelay, Callback c1)
    {
		
		delayMillis = iDelay;
	    callback = c1;
	}

	@Override
	public void run()
    {
        try
        {
            // After the delay, the callback runs only if appFloodLoaded is still false. An
            // interrupt shortens the wait.
            Thread.sleep(delayMillis);
        }
        catch(Exception e) { }
        if(!AdHelper.appFloodLoaded)
            callback.call();
    }

}
