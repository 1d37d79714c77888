package com.google.android.gms.games.multiplayer.realtime;

/**
 * Stand-in for the Play Games real-time message listener (obfuscated name b).
 */
public interface b {
    /** A message arrived. */
    void a(RealTimeMessage message);
}
