// Stand-in for the Play services API client (obfuscated name d): a plain stand-in for the sign-in
// and game services, with no server behind them. connect() succeeds, reported on the main looper.
// The client also keeps what the games server would: the submitted leaderboard scores and the
// real-time room it is in.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.games.multiplayer.realtime.Room;

import java.util.LinkedHashMap;
import java.util.Map;

public class d {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean connected;
    /** The current player's id, as the games server hands it out. */
    public final String playerId = "player_1";
    /** Best score submitted per leaderboard id. */
    public final Map<String, Long> scores = new LinkedHashMap<String, Long>();
    /** The room created last, until it is left. */
    public Room room;

    public d(Context context) {
    }

    /** Connects; whenConnected runs on the main looper once connected. */
    public void connect(final Runnable whenConnected) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                connected = true;
                whenConnected.run();
            }
        });
    }

    /** Disconnects, dropping a connect still pending. */
    public void disconnect() {
        handler.removeCallbacksAndMessages(null);
        connected = false;
    }

    /** Whether the client is connected. */
    public boolean d() {
        return connected;
    }

    /** Posts a server event on the main looper, as the service reports events. */
    public void post(Runnable event) {
        handler.post(event);
    }
}
