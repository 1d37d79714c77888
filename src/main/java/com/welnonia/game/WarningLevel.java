/*
 * Last countdown warning GameWorld sounded, from NOWARN to WARN1.
 */
package com.welnonia.game;

public enum WarningLevel {
    NOWARN,
    WARN5,
    WARN4,
    WARN3,
    WARN2,
    WARN1
}
