/*
 * Callback that FeaturedCloseClickListener attaches to the exit animation; once the animation
 * ends, it dismisses the dialog reached through the owning click listener. Start and repeat events
 * are ignored.
 */
package com.norladex.star.ads.dialog;

import android.view.animation.Animation;

final class FeaturedCloseAnimationListener implements Animation.AnimationListener {
    final FeaturedCloseClickListener owner;
    
    FeaturedCloseAnimationListener(FeaturedCloseClickListener owner) {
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
