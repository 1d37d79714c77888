// Stand-in for a Play Games room config (obfuscated name f) and its static helpers.
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

public final class f {
    /** The listeners the room reports to. */
    public final e update;
    public b messages;
    public i status;

    f(e update) {
        this.update = update;
    }

    /** A builder for a room reporting to the update listener. */
    public static g a(e update) {
        return new g(new f(update));
    }

    /** Automatch criteria; the stand-in's rooms always automatch one other player. */
    public static Bundle a(int minPlayers, int maxPlayers, long exclusiveMask) {
        return new Bundle();
    }
}
