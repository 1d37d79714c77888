/*
 * Lists the five layouts that ScoreLabel's draw method chooses between for its digits and icon.
 */
package com.welnonia.game;

public enum Align {
    LEFT,
    LEFT_RIGHT,
    TOP_BOTTOM,
    CENTER,
    RIGHT
}
