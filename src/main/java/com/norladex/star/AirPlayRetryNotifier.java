/*
 * Callback that posts empty message 105 to AdHelper.handler each time it is called.
 */
package com.norladex.star;

import com.norladex.star.banner.Callback;

final class AirPlayRetryNotifier implements Callback 
{

    AirPlayRetryNotifier()
    {}

    @Override
    public void call()
    {
        AdHelper.handler.sendEmptyMessage(105);
    }
}
