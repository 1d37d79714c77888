/*
 * Answers a more-games click by asking AdHelper to show a dialog for the stored context, rather
 * than calling SDK directly.
 */
package com.norladex.star;

import android.content.Context;

import com.norladex.star.ads.dialog.listener.OnMoreListener;

/**
 * 更多游戏按钮的点击监听器
 */
final class MoreGamesContextListener implements OnMoreListener {
	
	private final Context context;
	
	MoreGamesContextListener(Context context) {
		this.context = context;
	}

	@Override
	public final void onMoreClick() {
		AdHelper.showDialog(context);
	}

}
