/*
 * Handler for the featured layout's More button: forwards the tap to the dialog's moreListener
 * when one was given, otherwise does nothing, and never closes the dialog.
 */
package com.norladex.star.ads.dialog;

import android.view.View;

final class MoreClickListener implements View.OnClickListener {
    final AdSplashDialog dialog;
    
    MoreClickListener(AdSplashDialog dialog) {
        this.dialog = dialog;
    }
    
    public final void onClick(View view) {
        if (dialog.moreListener != null) {
            dialog.moreListener.onMoreClick();
        }
    }    
}
