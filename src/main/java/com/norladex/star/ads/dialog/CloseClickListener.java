/*
 * Invisible close-button handler for the plain image layout; it dismisses the dialog at once, with
 * no animation.
 */
package com.norladex.star.ads.dialog;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final AdSplashDialog dialog;
    
    CloseClickListener(AdSplashDialog dialog) { 
        this.dialog = dialog;
    }
    
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
