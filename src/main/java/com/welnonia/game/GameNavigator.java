package com.welnonia.game;

/**
 * Platform callbacks used by the game.
 */
public interface GameNavigator
{
    /**
     * Called when a round starts: Play, a match from the room, Replay.
     */
    void postFirstAction();

    /**
     * Sends the encoded position and score of the named player to the other players.
     */
    void sendRoomMessage(String name, String data, boolean reliable);

    /**
     * MenuScreen.setActive calls this with true whenever the menu is shown again after a match.
     */
    void updateRoom(boolean leave);

    /**
     * Called when the game-over panel is shown.
     */
    void postSecondAction();

    void rateApp();

    void showLeaderboards();

    /**
     * Called on game over.
     */
    void maybeShowAd();

    void startMultiplayer();
}
