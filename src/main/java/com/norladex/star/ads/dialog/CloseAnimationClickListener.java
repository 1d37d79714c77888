/*
 * Close-button handler for the framed layout: plays ExitAnimation on the dialog's animatedLayout
 * and lets CloseAnimationListener dismiss the dialog when it ends, so the dialog stays open
 * meanwhile.
 */
package com.norladex.star.ads.dialog;

import android.view.View;
import android.view.animation.Animation;

import com.norladex.star.util.anim.ExitAnimation;

final class CloseAnimationClickListener implements View.OnClickListener {
    final AdSplashDialog dialog;
    
    CloseAnimationClickListener(AdSplashDialog dialog) {
        this.dialog = dialog;
    }
    
    public final void onClick(View view) {
        Animation anim = new ExitAnimation();
        anim.setAnimationListener(new CloseAnimationListener(this));
        dialog.animatedLayout.startAnimation(anim);
    }
}
