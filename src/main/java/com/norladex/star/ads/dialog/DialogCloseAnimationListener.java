/*
 * Dismisses the splash dialog when the exit animation started by onBackPressed ends; it holds the
 * dialog directly, and start and repeat events do nothing.
 */
package com.norladex.star.ads.dialog;

import android.view.animation.Animation;

final class DialogCloseAnimationListener implements Animation.AnimationListener {
    final AdSplashDialog dialog;
    
    DialogCloseAnimationListener(AdSplashDialog dialog) {
        this.dialog = dialog;
    }
    
    public final void onAnimationEnd(Animation animation) {
        dialog.dismiss();
    }
    
    public final void onAnimationRepeat(Animation animation) {
    }
    
    public final void onAnimationStart(Animation animation) {
    }
}
