/*
 * Builds one list row per promoted app for a single category: an icon on the left, a label badge
 * at the top right with an arrow below it, and a title and description column between them.
 * getCount and getItem treat a null list as empty, and getItemId is the position. getView lays out
 * a fresh row on each call from density-scaled sizes, then fills it from the app at that position.
 */
package com.norladex.star.ads.dialog.moreapps;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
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
    /**
     * May be null, in which case the count and item accessors report an empty list.
     */
    private List appList;
    
    public MoreAppsAdapter(final Context ctx, final List apps) {
        super();
        context = ctx;
        appList = apps;
    }
    
    @Override
    public final int getCount() {
        return (appList == null) ? 0 : appList.size();
    }
    
    @Override
    public final Object getItem(int i) {
        return (appList == null) ? null : appList.get(i);
    }
    
    @Override
    public final long getItemId(int i) {
        // Ids are just positions, so an id stays tied to an app only while the list is unchanged.
        return i;
    }
    
    @Override
    public final View getView(int i, View convertView, ViewGroup parent) {
        // convertView is never reused; every call builds and returns a new row tree.
        final RelativeLayout relativeLayout = new RelativeLayout(context);
        // Padding is 10.8 dp converted to pixels and truncated; at density 2.0 that is (int)21.6 =
        // 21 px on each side.
        final int n = (int)(10.8 * ScreenMetrics.getDensity());
        relativeLayout.setPadding(n, n, n, n);
        final AsyncImageView view = new AsyncImageView(context);
        // Ids 1 and 2 only need to be unique within this row; the RelativeLayout rules below
        // anchor the arrow and the text column to them.
        view.setId(1);
        view.setImageResource(ResourceUtil.getDrawableId(context, "norladex_more_icon"));
        // The icon is a fixed 49 dp square, 98 px at density 2.0, and sits at the row's top left
        // because it has no position rules.
        relativeLayout.addView(view, new RelativeLayout.LayoutParams((int)(49.0f * ScreenMetrics.getDensity()), (int)(49.0f * ScreenMetrics.getDensity())));
        ImageView arrow = new ImageView(context);
        arrow.setImageResource(ResourceUtil.getDrawableId(context, "norladex_more_arrows"));
        final RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The arrow is bottom-aligned with the icon and sits at the parent's right edge.
        arrowParams.addRule(RelativeLayout.ALIGN_BOTTOM, view.getId());
        arrowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        arrowParams.setMargins(0, 0, (int)(3.0f * ScreenMetrics.getDensity()), 0);
        relativeLayout.addView(arrow, arrowParams);
        TextView freeText = new TextView(context);
        freeText.setText("Free");
        freeText.setId(2);
        freeText.setTextColor(-1184275);
        // Float setTextSize values are in scaled pixels, so the 9, 16 and 12 sizes follow the
        // user's font scale.
        freeText.setTextSize(9.0f);
        freeText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        freeText.setGravity(Gravity.CENTER);
        freeText.setBackgroundResource(ResourceUtil.getDrawableId(context, "norladex_more_free"));
        final RelativeLayout.LayoutParams freeParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The badge has no vertical rule, so ALIGN_PARENT_RIGHT alone puts it in the top right
        // corner, above the bottom-aligned arrow.
        freeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        relativeLayout.addView(freeText, freeParams);
        LinearLayout itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        TextView appname = new TextView(context);
        // valueOf("END") resolves to TruncateAt.END; together with single-line mode, long text
        // ends in an ellipsis instead of wrapping.
        appname.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        appname.setSingleLine(true);
        appname.setTextColor(-14665902);
        appname.setTextSize(16.0f);
        appname.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        final LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A 3 dp bottom margin separates the title from the description below it.
        nameParams.setMargins(0, 0, 0, (int)(3.0f * ScreenMetrics.getDensity()));
        itemLayout.addView(appname, nameParams);
        TextView appdesc = new TextView(context);
        appdesc.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        appdesc.setSingleLine(true);
        appdesc.setTextColor(-7368558);
        appdesc.setTextSize(12.0f);
        appdesc.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        itemLayout.addView(appdesc, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The text column fills the space right of the icon and left of the badge,
        // bottom-aligned with the icon. The 8 dp left margin separates it from the icon.
        final RelativeLayout.LayoutParams columnParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        columnParams.addRule(RelativeLayout.ALIGN_BOTTOM, view.getId());
        columnParams.addRule(RelativeLayout.RIGHT_OF, view.getId());
        columnParams.addRule(RelativeLayout.LEFT_OF, freeText.getId());
        columnParams.setMargins((int)(8.0f * ScreenMetrics.getDensity()), 0, 0, 0);
        relativeLayout.addView(itemLayout, columnParams);
        // appList is read directly here; with a null list getCount returns 0, so the ListView
        // requests no rows.
        PromotedApp promotedApp = (PromotedApp)appList.get(i);
        // A null entry keeps the placeholder icon and leaves the title and description empty.
        if (promotedApp != null) {
            view.setImageUrl(context, promotedApp.iconUrl);
            appname.setText(promotedApp.title);
            appdesc.setText(promotedApp.description);
        }
        return relativeLayout;
    }
}
