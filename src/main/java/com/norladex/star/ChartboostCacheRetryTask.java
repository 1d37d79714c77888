/*
 * Runnable that asks the shared Chartboost instance to cache an interstitial and swallows any
 * exception.
 */
package com.norladex.star;

import com.chartboost.sdk.Chartboost;

final class ChartboostCacheRetryTask implements Runnable 
{
    ChartboostCacheRetryTask()
    {}

    @Override
    public void run()
    {
        try
        {
            Chartboost.sharedChartboost().cacheInterstitial();
        }
        catch(Exception e) { }
    }
}
