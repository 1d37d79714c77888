/*
 * Answers a more-games click by opening the more-games screen through SDK for the activity given
 * at construction.
 */
package com.norladex.star;

import android.app.Activity;

import com.norladex.star.ads.dialog.listener.OnMoreListener;

/**
 * 更多游戏按钮的点击监听器
 */
final class LaunchAdMoreGamesListener implements OnMoreListener {
	
	private final Activity activity;
	
	LaunchAdMoreGamesListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void onMoreClick() {
		SDK.showMoreGames(activity);
	}
}
