package com.norladex.crazyrabbit;

import com.badlogic.gdx.utils.a_2;

/**
 * Lets the multiplayer room listener push screen and player updates into the game.
 */
public interface PlatformBridge {
    void setScreen(a_2 screen);
    void renderText(String text, Float width, Float height, Float fontSize, int score);
}
