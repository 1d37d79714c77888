// Stand-in for the Play Games room update listener (obfuscated name e).
package com.google.android.gms.games.multiplayer.realtime;

public interface e {
    /** The room was created, or creating it failed with a nonzero status. */
    void a(int statusCode, Room room);

    /** The room was joined, or joining it failed with a nonzero status. */
    void b(int statusCode, Room room);

    /** The room was left. */
    void c();

    /** Every participant is connected (status 0), or connecting failed. */
    void a(int statusCode);
}
