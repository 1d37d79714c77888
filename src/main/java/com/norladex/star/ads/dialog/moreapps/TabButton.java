/*
 * A centered, single-line, bold tab label drawn on the norladex_tab_indicator drawable, carrying
 * the position that its TabBar's click listener reads and reports.
 */
package com.norladex.star.ads.dialog.moreapps;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

import com.norladex.star.util.resource.ResourceUtil;

final class TabButton
		extends TextView {

	int position;

	final TabBar tabBar;

	public TabButton(final TabBar tabBar, final Context context) {
		super(context);

		this.tabBar = tabBar;

		setGravity(Gravity.CENTER);
		setBackgroundResource(ResourceUtil.getDrawableId(context, "norladex_tab_indicator"));
		// This overload takes scaled pixels, so the text follows the user's font size setting.
		setTextSize(12.0F);
		setTextColor(0xff555555);
		setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		setMaxLines(1);

		// Padding is given in dp: at density 2.0, 22 dp becomes 44 px left and right and 12 dp
		// becomes 24 px top and bottom.
		final float density = context.getResources().getDisplayMetrics().density;
		setPadding((int)(22.0F * density), (int) (12.0F * density),
				(int)(22.0F * density), (int) (12.0F * density));
	}

	public final int getPosition() {
		return position;
	}
}
