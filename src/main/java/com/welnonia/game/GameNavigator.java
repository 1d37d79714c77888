package com.welnonia.game;

/**
 * Platform callbacks used by the game.
 */
public interface GameNavigator
{
    /**
     * Called when a game starts.
     */
    void onStart();

    void onDialog(String title, String text, boolean dismissOnTouch);

    /**
     * MenuScreen.setActive calls this with true whenever the menu is shown again.
     */
    void onPause(boolean pause);

    void onResume();

    void onStop();

    void onBack();

    void onReset();

    void onExit();
}
