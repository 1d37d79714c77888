/*
 * Shows promoted apps as a tab bar above a pager, with one list page for each category that still
 * has apps not installed on the device. Through the two listeners wired in the constructor, tab
 * taps scroll the pager and page changes move the tab selection. populate must run after
 * construction to fill the tabs and pages, and each call reports exactly one outcome to the
 * callback.
 */
package com.norladex.star.ads.dialog.moreapps;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.norladex.star.GameApplication;
import com.norladex.star.config.PromotedApp;

import java.util.List;
import java.util.Map;

public final class MoreAppsView extends LinearLayout
{
    TabBar tabs;
    PagerScrollView pager;
    /**
     * Counts the pages added so far and is the index given to the next tab, so tab n matches pager
     * child n.
     */
    private int tabCount;
    private ContentCallback callback;
    
    public MoreAppsView(final Context ctx, final ContentCallback callback) {
        super(ctx);
        tabCount = 0;
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        this.callback = callback;
        tabs = new TabBar(ctx);
        pager = new PagerScrollView(ctx);
        addView(tabs, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(pager, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tabs.setTabListener(new TabClickListener(this));
        pager.setPageListener(new PageChangeListener(this));
    }
    
    public final void populate() {
        Map categoryMap = GameApplication.getInstance().getMoreApps();
        String[] categories = (String[]) GameApplication.getInstance().getMoreAppsCategories().toArray(new String[0]);
        // A missing or empty map or category list skips all work and reports no content.
        if (categoryMap != null && categoryMap.size() != 0 && categories != null && categories.length != 0) {
            int i;
            for(i = 0; i < categories.length; ++i) {
                List appList = (List)GameApplication.getInstance().getMoreApps().get(categories[i]);
                // drop apps that are already installed
                for (int j = 0; j < appList.size(); j++) {
                    try {
                        // getPackageInfo throws when the package is absent, so reaching the next
                        // line means the app is installed and is removed; j-- then re-checks the
                        // index that the next entry shifted into.
                        getContext().getPackageManager().getPackageInfo(((PromotedApp)(appList.get(j))).packageName, 0);
                        appList.remove(j);
                        j--;
                    } catch (Exception localException) {}
                }
                
                if (appList != null && appList.size() != 0) {
                    ListView listOfApps = new ListView(getContext());
                    listOfApps.setDivider(new ColorDrawable(-4144960));
                    listOfApps.setDividerHeight(1);
                    listOfApps.setCacheColorHint(Color.TRANSPARENT);
                    // The tab takes the current count before it is incremented, which keeps its
                    // index equal to the position of the page added next.
                    tabs.addTab(categories[i], tabCount);
                    pager.addView(listOfApps);
                    tabCount++;
                    listOfApps.setAdapter(new MoreAppsAdapter(getContext(), appList));
                    listOfApps.setOnItemClickListener(new AppItemClickListener(this, appList));
                }
            }
            if (tabCount != 0){
                callback.onContentFound();
            }
            else{
                callback.onNoContent();
            }
        }
        else {
            callback.onNoContent();
        }
    }
}
