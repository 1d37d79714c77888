/*
 * Handler for the featured layout's Get button: logs the op_launch1_click analytics event, then
 * hands the stored target URL to BannerUtils.openLink with the given context. The dialog stays
 * open afterwards.
 */
package com.norladex.star.ads.dialog;

import android.content.Context;
import android.view.View;

import com.norladex.star.util.BannerUtils;
import com.umeng.analytics.MobclickAgent;

final class FeaturedButtonClickListener implements View.OnClickListener {
    private final Context context;
    private final String url;
    final AdSplashDialog dialog;
    
    FeaturedButtonClickListener(AdSplashDialog dialog, Context context, String url) {
        this.dialog = dialog;
        this.context = context;
        this.url = url;
    }
    
    public final void onClick(View view) {
        MobclickAgent.onEvent(context, "op_launch1_click");
        BannerUtils.openLink(context, url);
    }    
}
