/*
 * Close-button handler for the featured layout: it starts ExitAnimation on animatedLayout, and
 * FeaturedCloseAnimationListener dismisses the dialog when it finishes, so a tap never closes it
 * instantly.
 */
package com.norladex.star.ads.dialog;

import android.view.View;
import android.view.animation.Animation;

import com.norladex.star.util.anim.ExitAnimation;

final class FeaturedCloseClickListener implements View.OnClickListener {
    final AdSplashDialog dialog;
    
    FeaturedCloseClickListener(AdSplashDialog dialog) { 
        this.dialog = dialog;
    }
    
    public final void onClick(View view) {
        Animation anim = new ExitAnimation();
        anim.setAnimationListener(new FeaturedCloseAnimationListener(this));
        dialog.animatedLayout.startAnimation(anim);
    }    
}
