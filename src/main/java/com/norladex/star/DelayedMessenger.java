/*
 * Runnable that blocks for one second and then posts empty message 107 to AdHelper.handler, even
 * if the sleep was interrupted.
 */
package com.norladex.star;

final class DelayedMessenger implements Runnable
{
    DelayedMessenger()
    {}

    @Override
    public void run()
    {
        try
        {
            Thread.sleep(1000L);
        }
        catch(Exception e) { }
        AdHelper.handler.sendEmptyMessage(107);
    }
}
