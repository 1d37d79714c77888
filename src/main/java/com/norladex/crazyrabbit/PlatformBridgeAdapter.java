/*
 * Passes match starts and player updates from the room listener straight to activity.game. game
 * must already be set, which onCreate does before creating this adapter.
 */
package com.norladex.crazyrabbit;

import com.badlogic.gdx.utils.a_2;

final class PlatformBridgeAdapter implements PlatformBridge {
    final MainActivity activity;

    PlatformBridgeAdapter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void startMatch(a_2 participantIds) {
        activity.game.startMatch(participantIds);
    }

    @Override
    public final void updatePlayer(String participantId, Float x, Float y, Float rotation, int score) {
        activity.game.updatePlayer(participantId, x, y, rotation, score);
    }
}
