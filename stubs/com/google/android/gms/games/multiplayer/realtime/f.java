// Stand-in for a Play Games room config (obfuscated name f) and its static helpers.
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

import java.util.ArrayList;

public final class f {
    /** The listeners the room reports to. */
    public final e update;
    public b messages;
    public i status;
    ArrayList<String> invitees;
    Bundle automatch;

    f(e update) {
        this.update = update;
    }

    /** A builder for a room reporting to the update listener. */
    public static g a(e update) {
        return new g(new f(update));
    }

    /** Automatch criteria. */
    public static Bundle a(int minPlayers, int maxPlayers, long exclusiveMask) {
        Bundle criteria = new Bundle();
        criteria.putInt("min_automatch_players", minPlayers);
        criteria.putInt("max_automatch_players", maxPlayers);
        criteria.putLong("exclusive_bit_mask", exclusiveMask);
        return criteria;
    }
}
