package com.norladex.crazyrabbit;

import com.badlogic.gdx.utils.a_2;

/**
 * Lets the multiplayer room listener start a match and push player updates into the game.
 */
public interface PlatformBridge {
    void startMatch(a_2 participantIds);
    void updatePlayer(String participantId, Float x, Float y, Float rotation, int score);
}
