package com.norladex.star.ads.dialog.moreapps;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.norladex.star.GameApplication;
import com.norladex.star.config.PromotedApp;

import java.util.List;

final class AppItemClickListener implements AdapterView.OnItemClickListener
{
    final MoreAppsView moreAppsView;
    private final List items;

    AppItemClickListener(final MoreAppsView view, final List items) {
        moreAppsView = view;
        this.items = items;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // If no app can handle the link, ActivityNotFoundException is caught and the click does
        // nothing.
        try {
            // The adapter shows the same list, so position is the row that was tapped. url
            // holds the link to open.
            Uri appUri = Uri.parse(((PromotedApp) items.get(position)).url);
            Intent launchThisApp = new Intent("android.intent.action.VIEW", appUri);
            GameApplication app = GameApplication.getInstance();
            // open market links directly in the Play Store app when enabled
            if (app.getStoreSettings().useGooglePlay() && ((PromotedApp) items.get(position)).url.startsWith("market://")) {
                // Targets the Play Store's launch activity so the market link opens there.
                launchThisApp.setComponent(app.getPackageManager().getLaunchIntentForPackage("com.android.vending").getComponent());
            }
            // This flag is required when starting an activity from a context that is not an
            // Activity.
            launchThisApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            moreAppsView.getContext().startActivity(launchThisApp);
        } catch (ActivityNotFoundException e) {}
    }
}
