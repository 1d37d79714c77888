package com.norladex.star;

import com.norladex.star.banner.Callback;

final class DelayedAirpushBannerRunner implements Runnable 
{

    private final int delayMillis;
    private final Callback callback;

    DelayedAirpushBannerRunner(int delayMillis, Callback callback)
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
        // After the delay, the callback runs only if airpushBannerDone is still false.
        // airpushBannerDone is set only after the callback.
        if(!AdHelper.airpushBannerDone)
        {
            callback.call();
            AdHelper.airpushBannerDone = true;
        }
    }

}
