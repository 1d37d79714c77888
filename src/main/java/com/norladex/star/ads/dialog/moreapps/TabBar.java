/*
 * A horizontal row of equally weighted TabButtons that share one click listener; the selected
 * index is kept here and mirrored onto each child's selected state. addTab resets the selection to
 * the first tab every time it is called, and a tap reports its tab's position to the
 * OnTabSelectedListener only when it differs from the current selection.
 */
package com.norladex.star.ads.dialog.moreapps;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public final class TabBar
		extends LinearLayout {

	private final View.OnClickListener clickListener;

	private int selectedIndex;

	OnTabSelectedListener tabListener;

	public final int getSelectedIndex() {
		return selectedIndex;
	}

	public TabBar(final Context context) {
		super(context);

		clickListener = new TabButtonClickListener(this);
		selectedIndex = 0;

		setOrientation(HORIZONTAL);
	}

	public final void setSelectedIndex(final int index) {
		selectedIndex = index;

		final int count = getChildCount();
		for (int i = 0; i < count; i++) {
			// The index is not range-checked, so an out-of-range value leaves every tab unselected
			// while selectedIndex still holds it.
			getChildAt(i).setSelected(i == index);
		}
	}

	public final void setTabListener(final OnTabSelectedListener listener) {
		tabListener = listener;
	}

	public final void addTab(final CharSequence text, final int position) {
		final TabButton tab = new TabButton(this, getContext());
		tab.position = position;
		tab.setFocusable(true);
		tab.setOnClickListener(clickListener);
		tab.setText(text);
		addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
		setSelectedIndex(0);
	}
}
