// Stand-in for the Play Games real-time message listener (obfuscated name b).
package com.google.android.gms.games.multiplayer.realtime;

public interface b {
    /** A message arrived. */
    void a(RealTimeMessage message);
}
