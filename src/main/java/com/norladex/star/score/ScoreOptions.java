package com.norladex.star.score;

import android.app.Activity;

/**
 * Options of a score display.
 */
public final class ScoreOptions {

	/**
	 * Which score is shown (mode) and how (type).
	 */
	public static final class ScoreMode {
		final String mode;
		final String type;

		private ScoreMode(String mode, String type) {
			this.mode = mode;
			this.type = type;
		}

		public static ScoreMode create(Activity activity, String mode, String type) {
			return new ScoreMode(mode, type);
		}
	}
}
