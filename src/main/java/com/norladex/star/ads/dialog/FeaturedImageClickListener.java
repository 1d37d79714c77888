/*
 * Tap handler for the featured layout's picture, doing the same as the Get button: it records
 * op_launch1_click, then opens the stored URL through BannerUtils.openLink and leaves the dialog
 * showing.
 */
package com.norladex.star.ads.dialog;

import android.content.Context;
import android.view.View;

import com.norladex.star.util.BannerUtils;
import com.umeng.analytics.MobclickAgent;

final class FeaturedImageClickListener implements View.OnClickListener {
    private final Context context;
    private final String url;
    final AdSplashDialog dialog;
    
    FeaturedImageClickListener(AdSplashDialog dialog, Context context, String url) {
        this.dialog = dialog;
        this.context = context;
        this.url = url;
    }
    
    public final void onClick(View view) {
        MobclickAgent.onEvent(context, "op_launch1_click");
        BannerUtils.openLink(context, url);
    }
}
