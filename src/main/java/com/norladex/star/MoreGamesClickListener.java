/*
 * Opens more games for whatever AdHelper.currentActivity holds at click time, not an activity
 * captured earlier.
 */
package com.norladex.star;

import com.norladex.star.ads.dialog.listener.OnMoreListener;

/**
 * More游戏按钮点击触发的事件
 */
final class MoreGamesClickListener implements OnMoreListener {
	
	MoreGamesClickListener() {
	}

	@Override
	public final void onMoreClick() {
		SDK.showMoreGames(AdHelper.currentActivity);
	}

}
