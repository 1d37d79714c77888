/*
 * Animation callback created by CloseAnimationClickListener: it reaches the dialog through its
 * owner and dismisses it when the exit animation ends, ignoring start and repeat events.
 */
package com.norladex.star.ads.dialog;

import android.view.animation.Animation;

final class CloseAnimationListener implements Animation.AnimationListener {
    final CloseAnimationClickListener owner;
    
    CloseAnimationListener(CloseAnimationClickListener owner) {
        this.owner = owner;
    }
    
    public final void onAnimationEnd(Animation animation) {
        owner.dialog.dismiss();
    }
    
    public final void onAnimationRepeat(Animation animation) {
    }
    
    public final void onAnimationStart(Animation animation) {
    }
}
