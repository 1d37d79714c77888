/*
 * Auto-dismiss task run on the Timer's background thread; any exception thrown by dismiss() is
 * caught and dropped there.
 */
package com.norladex.star.ads.dialog;

import java.util.TimerTask;

final class DismissTimerTask extends TimerTask {
    final AdSplashDialog dialog;
    
    DismissTimerTask(AdSplashDialog dialog) {
        this.dialog = dialog;
    }
    
    public final void run() {
        try {
            dialog.dismiss();
        } catch (Exception exp) {
        }
    }
}
