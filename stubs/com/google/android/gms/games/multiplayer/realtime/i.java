// Stand-in for the Play Games room status listener (obfuscated name i).
package com.google.android.gms.games.multiplayer.realtime;

public interface i {
    /** The room is connecting. */
    void a();

    /** The room is automatching. */
    void b();

    /** Room status changes about its participants. */
    void a(Room room);

    void b(Room room);

    /** The local player is connected to the room. */
    void c(Room room);

    void d(Room room);

    void e(Room room);
}
