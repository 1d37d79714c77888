/*
 * Round phases that GameWorld steps through and GameScreen checks.
 */
package com.welnonia.game;

public enum GameState {
    BEGIN1,
    BEGIN2,
    READY,
    AUTO_READY1,
    AUTO_READY2,
    AUTO_READY3,
    AUTO_READYGO,
    GAME_VOER,
    GAME_VOER2
}
