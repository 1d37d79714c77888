/*
 * Handles a tap on a TabButton by notifying the TabBar's listener of a changed position, then
 * selecting that position.
 */
package com.norladex.star.ads.dialog.moreapps;

import android.view.View;

final class TabButtonClickListener implements View.OnClickListener
{
	final TabBar tabBar;

	TabButtonClickListener(final TabBar tabBar) {
		this.tabBar = tabBar;
	}

	@Override
	public final void onClick(View view) {
		int position = ((TabButton)view).getPosition();
		if (this.tabBar.getSelectedIndex() != position && this.tabBar.tabListener != null) {
			this.tabBar.tabListener.onTabSelected(position);
		}

		// Runs even when the listener is null or the tab was already selected, so the highlight
		// always follows the tap.
		this.tabBar.setSelectedIndex(position);
	}
}
