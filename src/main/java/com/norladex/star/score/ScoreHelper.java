package com.norladex.star.score;

import android.app.Activity;
import android.widget.Toast;

import com.norladex.star.score.ScoreOptions.ScoreMode;

/**
 * Shows a score to the player as a short message: "mode type: score".
 */
public final class ScoreHelper {

	public static void show(Activity activity, ScoreMode mode, ScoreConfig config) {
		Toast.makeText(activity, mode.mode + " " + mode.type + ": " + config.value, Toast.LENGTH_LONG).show();
	}
}
