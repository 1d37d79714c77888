package com.google.android.gms.games.multiplayer.realtime;

/**
 * Stand-in for the Play Games reliable-message-sent listener (obfuscated name j); the stand-in
 * reports nothing to it.
 */
public interface j {
}
