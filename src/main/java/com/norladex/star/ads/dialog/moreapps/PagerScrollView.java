/*
 * A horizontal scroll view that pages: each child passed to addView is given the screen's width
 * and placed in one inner LinearLayout, and on touch release the view smoothly scrolls to a page
 * edge chosen from swipe speed and distance. DOWN records the start offset and time and picks the
 * nearest page edge, MOVE is left to the base class, and UP decides whether to go one page
 * forward, back, or stay. Each page scroll, scrollToPage included, reports the resulting page
 * index to the OnPageChangedListener when one is set.
 */
package com.norladex.star.ads.dialog.moreapps;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public final class PagerScrollView
		extends HorizontalScrollView {

	private LinearLayout contentLayout;
	private int pageWidth;
	private int halfPageWidth;
	private int touchStartScrollX;
	private int targetX;
	private long touchStartTime;
	private OnPageChangedListener pageListener;

	public PagerScrollView(final Context context) {
		super(context);

		touchStartScrollX = 0;
		targetX = 0;
		touchStartTime = 0L;
		pageListener = null;

		setHorizontalScrollBarEnabled(false);
		setFadingEdgeLength(0);

		final FrameLayout.LayoutParams frameParams = 
			new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);

		contentLayout = new LinearLayout(context);
		addView(contentLayout, frameParams);

		final DisplayMetrics metrics = getResources().getDisplayMetrics();
		pageWidth = metrics.widthPixels;
		halfPageWidth = metrics.widthPixels / 2;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void smoothScrollToX(int desX, int position) {
		// Clamps to the range 0 to pageWidth times (children minus one): with three 1080 px pages
		// that is 0 to 2160, and with no children the upper bound is negative so the result is 0.
		desX = Math.max(0, Math.min(desX, pageWidth * (contentLayout.getChildCount() - 1)));
		this.smoothScrollTo(desX, 0);
		if (this.pageListener != null) {
			// Reports the target page while the scroll is still animating toward it, not the page
			// currently shown.
			this.pageListener.onPageChanged(desX / this.pageWidth);
		}
	}

	public final void scrollToPage(int page) {
		this.smoothScrollToX(this.pageWidth * page, 0);
	}

	public final void setPageListener(OnPageChangedListener listener) {
		this.pageListener = listener;
	}

	@Override
	public final void addView(View view) {
		// Each page is exactly pageWidth wide, so page n starts at scroll x equal to n times
		// pageWidth, which the snap arithmetic in onTouchEvent and smoothScrollToX depends on.
		FrameLayout.LayoutParams frameParams 
			= new FrameLayout.LayoutParams(pageWidth, LayoutParams.MATCH_PARENT);
		contentLayout.addView(view, frameParams);
	}

	/**
	 * A page's list consumes DOWN, so onTouchEvent sees a drag only from its first MOVE. Every DOWN
	 * passes through here first, so the drag's start is recorded here.
	 */
	@Override
	public final boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			onTouchEvent(event);
		}
		return super.onInterceptTouchEvent(event);
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		boolean flag;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// With pageWidth 1080 and a start offset of 1700, the distances are 620 to 1080 and
			// 460 to 2160, so targetX becomes 2160; a tie picks the lower edge.
			touchStartScrollX = getScrollX();
			touchStartTime = System.currentTimeMillis();
			// snap to whichever page edge is nearer to the start position
			targetX = (touchStartScrollX - pageWidth * (touchStartScrollX / pageWidth) <= (touchStartScrollX / pageWidth + 1) * pageWidth
					- touchStartScrollX ? touchStartScrollX / pageWidth : 1 + touchStartScrollX / pageWidth)
					* pageWidth;
			flag = true;
			break;
		case MotionEvent.ACTION_MOVE:
			// Only MOVE reaches HorizontalScrollView, which moves the content with the finger; the
			// resting position is then set by the UP branch.
			flag = super.onTouchEvent(event);
			break;
		case MotionEvent.ACTION_UP:
			float distance = getScrollX() - touchStartScrollX;
			// Speed is in pixels per millisecond; if UP comes in the same millisecond as DOWN the
			// float division gives infinity or NaN, and NaN fails both speed tests.
			float speed = distance / (System.currentTimeMillis() - touchStartTime);
			// The cast applies to distance before the integer division: with 1080 px pages, drags
			// of 540 to 1079 px give 1 and of -540 to -1079 px give -1.
			int pages = (int) distance / halfPageWidth;
			// Speed is tested before distance, so a flick faster than 1 px per ms moves exactly
			// one page from targetX however short it is.
			if (speed > 1.0f)
				smoothScrollToX(targetX + pageWidth, 0);
			else if (speed < -1.0f)
				smoothScrollToX(targetX - pageWidth, 0);
			else if (pages == 1)
				smoothScrollToX(targetX + pageWidth, 0);
			else if (pages == -1)
				smoothScrollToX(targetX - pageWidth, 0);
			else
				smoothScrollToX(targetX, 0);
			flag = true;
			break;
		default:
			// Other actions, CANCEL included, are consumed without any snap.
			flag = true;
		}
		return flag;
	}
}
