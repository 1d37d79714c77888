/*
 * Records in the dialog's ready flag whether the more-apps content callback reported content found
 * or no content.
 */
package com.norladex.star.ads.dialog;

import com.norladex.star.ads.dialog.moreapps.ContentCallback;

final class ContentStateListener implements ContentCallback
{
    final MoreDialog dialog;

    ContentStateListener(final MoreDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onContentFound() {
        dialog.ready = true;
    }

    @Override
    public final void onNoContent() {
        dialog.ready = false;
    }
}
