/*
 * Holds a score text as given; create takes an activity but does not use it.
 */
package com.norladex.star.score;

import android.app.Activity;

/**
 * The score text to show.
 */
public final class ScoreConfig {
	final String value;

	private ScoreConfig(String value) {
		this.value = value;
	}

	public static ScoreConfig create(Activity activity, String config) {
		return new ScoreConfig(config);
	}
}
