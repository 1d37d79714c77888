/*
 * Runs navigator requests on the activity's looper, chosen by msg.what. Code 3 opens the store
 * page, 4 shows leaderboards once connected, and 7 shows a game ad when any network is connected.
 * Other codes do nothing here but still reach super.handleMessage.
 */
package com.norladex.crazyrabbit;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.welnonia.game.SpeedGame;
import com.norladex.star.SDK;

final class MainHandler extends Handler {
    final MainActivity activity;

    MainHandler(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 3:
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("market://details?id=com.norladex.crazyrabbit"));
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
                break;
            case 4:
                // If not connected, only a connect is started and nothing is shown, so the request
                // must be made again.
                if (!activity.gameHelper.isConnected()) {
                	activity.gameHelper.connect();
                } else {
                    // Each score goes to c.h.a only when it is above zero, so a player with 0
                    // sends nothing.
                    if (SpeedGame.bestScore > 0L) {
                    	com.google.android.gms.games.c.h.a(activity.gameHelper.getApiClient(),
                    			activity.getString(R.string.leaderboard_bestScore), SpeedGame.bestScore);
                    }
                    if (SpeedGame.carrots > 0L) {
                    	com.google.android.gms.games.c.h.a(activity.gameHelper.getApiClient(),
                    			activity.getString(R.string.leaderboard_carrots), SpeedGame.carrots);
                    }
                    // The result comes back through onActivityResult with request code 111.
                    activity.startActivityForResult(com.google.android.gms.games.c.h.a(activity.gameHelper.getApiClient()), activity.leaderboardsRequestCode);
                }
                break;
            case 7:
                if (MainActivity.isNetworkAvailable(activity)) {
                    SDK.showGameAd(activity);
                }
                break;
            default:
        }
        super.handleMessage(msg);
    }
}
