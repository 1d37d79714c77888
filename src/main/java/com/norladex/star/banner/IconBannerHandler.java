/*
 * Forwards a banner's load result to its LoadListener: message 101 calls onLoaded, 102 calls
 * onFailed, and any other code is ignored.
 */
package com.norladex.star.banner;

import android.os.Handler;
import android.os.Message;

final class IconBannerHandler extends Handler {
    final IconBanner owner;

    IconBannerHandler(IconBanner banner) {
        this.owner = banner;
    }

    @Override
    public final void handleMessage(Message message) {
        // The listener is read at dispatch time, so one set just after loadIcons still hears the
        // result.
        if (owner.listener != null) {
            switch (message.what) {
                case 101:
                    owner.listener.onLoaded();
                    return;
                case 102:
                    owner.listener.onFailed();
                    return;
            }
        }
    }
 }
