/*
 * Empty marker type; ScoreCounter holds one but calls nothing on it.
 */
package com.welnonia.game;

public interface ScoreListener	{
}
