package com.norladex.star.ads.dialog;

import android.view.View;
import android.view.animation.Animation;

import com.norladex.star.util.anim.ExitAnimation;

/**
 * Close button of the featured layout: plays the exit animation, then its end listener dismisses.
 */
final class MoreCloseClickListener implements View.OnClickListener {
    final AdSplashDialog dialog;
    
    MoreCloseClickListener(AdSplashDialog dialog) { 
        this.dialog = dialog;
    }
    
    public final void onClick(View view) {
        Animation anim = new ExitAnimation();
        anim.setAnimationListener(new MoreCloseAnimationListener(this));
        dialog.animatedLayout.startAnimation(anim);
    }    
}
