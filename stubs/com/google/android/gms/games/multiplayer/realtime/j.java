// Stand-in for the Play Games reliable-message-sent listener (obfuscated name j); the stand-in
// reports nothing to it.
package com.google.android.gms.games.multiplayer.realtime;

public interface j {
}
