package com.norladex.crazyrabbit;

import com.badlogic.gdx.utils.a_2;

/**
 * Forwards room listener calls to the game. onCreate sets activity.game before it builds the
 * listener.
 */
final class PlatformBridgeAdapter implements PlatformBridge {
    final MainActivity activity;

    PlatformBridgeAdapter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void setScreen(a_2 message) {
        activity.game.updateMainScreen(message);
    }

    @Override
    public final void renderText(String message, Float width, Float height, Float fontSize, int score) {
        activity.game.updatePlayer(message, width, height, fontSize, score);
    }
}
