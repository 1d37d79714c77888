package com.norladex.star.ads.dialog.moreapps;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norladex.star.ads.ScreenMetrics;
import com.norladex.star.config.PromotedApp;
import com.norladex.star.util.resource.ResourceUtil;
import com.norladex.star.ui.AsyncImageView;

import java.util.List;

/**
 * List adapter for one category's apps. Each item is a PromotedApp.
 */
public final class MoreAppsAdapter extends BaseAdapter
{
    private Context context;
    private List appList;
    
    public MoreAppsAdapter(final Context ctx, final List sdkConfigList) {
        super();
        context = ctx;
        appList = sdkConfigList;
    }
    
    @Override
    public final int getCount() {
        // A null list behaves as empty, so the ListView shows no rows.
        return (appList == null) ? 0 : appList.size();
    }
    
    @Override
    public final Object getItem(int i) {
        return (appList == null) ? null : (PromotedApp) appList.get(i);
    }
    
    @Override
    public final long getItemId(int i) {
        return i;
    }
    
    @Override
    public final View getView(int i, View convertView, ViewGroup parent) {
        // A new row is built on every call, so no state carries over between rows.
        final RelativeLayout relativeLayout = new RelativeLayout(context);
        // The 10.8 dp padding is converted to pixels and truncated. For example, density 2.0 gives
        // 21 px on each side.
        final int n = (int)(10.8 * ScreenMetrics.getDensity());
        relativeLayout.setPadding(n, n, n, n);
        final AsyncImageView view = new AsyncImageView(context);
        // Fixed ids 1 and 2 let the RelativeLayout rules below anchor other children to the icon
        // and to the Free badge.
        view.setId(1);
        view.setImageResource(ResourceUtil.getDrawableId(context, "norladex_more_icon"));
        relativeLayout.addView(view, new RelativeLayout.LayoutParams((int)(49.0f * ScreenMetrics.getDensity()), (int)(49.0f * ScreenMetrics.getDensity())));
        ImageView icon = new ImageView(context);
        icon.setImageResource(ResourceUtil.getDrawableId(context, "norladex_more_arrows"));
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        // The arrow is bottom-aligned with the icon (rule 8, ALIGN_BOTTOM) and sits at the
        // parent's right edge (rule 11, ALIGN_PARENT_RIGHT).
        layoutParams.addRule(8, view.getId());
        layoutParams.addRule(11);
        layoutParams.setMargins(0, 0, (int)(3.0f * ScreenMetrics.getDensity()), 0);
        relativeLayout.addView(icon, layoutParams);
        TextView freebetxt = new TextView(context);
        freebetxt.setText("Free");
        freebetxt.setId(2);
        freebetxt.setTextColor(-1184275);
        freebetxt.setTextSize(9.0f);
        freebetxt.setTypeface(Typeface.defaultFromStyle(1));
        freebetxt.setGravity(17);
        freebetxt.setBackgroundResource(ResourceUtil.getDrawableId(context, "norladex_more_free"));
        final RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-2, -2);
        // The badge has no vertical rule, so it stays pinned to the top-right corner above the
        // arrow.
        layoutParams2.addRule(11);
        relativeLayout.addView(freebetxt, layoutParams2);
        LinearLayout itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(1);
        TextView appname = new TextView(context);
        appname.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        appname.setSingleLine(true);
        appname.setTextColor(-14665902);
        appname.setTextSize(16.0f);
        appname.setTypeface(Typeface.defaultFromStyle(1));
        final LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-2, -2);
        layoutParams3.setMargins(0, 0, 0, (int)(3.0f * ScreenMetrics.getDensity()));
        itemLayout.addView(appname, layoutParams3);
        TextView appdesc = new TextView(context);
        appdesc.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        appdesc.setSingleLine(true);
        appdesc.setTextColor(-7368558);
        appdesc.setTextSize(12.0f);
        appdesc.setTypeface(Typeface.defaultFromStyle(1));
        itemLayout.addView(appdesc, new FrameLayout.LayoutParams(-2, -2));
        // The text column fills the space right of the icon (rule 1) and left of the badge (rule
        // 0), bottom-aligned with the icon. The 8 dp left margin separates it from the icon.
        final RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(-1, -2);
        layoutParams4.addRule(8, view.getId());
        layoutParams4.addRule(1, view.getId());
        layoutParams4.addRule(0, freebetxt.getId());
        layoutParams4.setMargins((int)(8.0f * ScreenMetrics.getDensity()), 0, 0, 0);
        relativeLayout.addView(itemLayout, layoutParams4);
        // Image and text come from the item's fields. A null item keeps the placeholder icon and
        // leaves both texts empty.
        PromotedApp promotedApp = (PromotedApp)appList.get(i);
        if (promotedApp != null) {
            view.setImageUrl(context, promotedApp.iconUrl);
            appname.setText(promotedApp.title);
            appdesc.setText(promotedApp.description);
        }
        return (View)relativeLayout;
    }
}
