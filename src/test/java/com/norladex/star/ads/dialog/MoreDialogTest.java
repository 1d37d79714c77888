package com.norladex.star.ads.dialog;

import static com.norladex.star.ads.dialog.DialogFixture.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.norladex.star.SDK;
import com.norladex.star.ads.dialog.moreapps.MoreAppsView;
import com.norladex.star.ads.dialog.moreapps.PagerScrollView;
import com.norladex.star.ads.dialog.moreapps.TabBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The more-games dialog as SDK.showMoreGames opens it: a tab and a page of rows for each category
 * that still has an app the user lacks.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreDialogTest {
    private Dialog dialog;

    @After
    public void tearDown() {
        reset();
    }

    /** Drags the pager leftwards by most of a page in ten steps of stepMs each, then lets it go. */
    private static void dragLeft(PagerScrollView pager, long stepMs) {
        long start = SystemClock.uptimeMillis();
        float width = pager.getWidth();
        pager.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, width * 0.8f, 30, 0));
        for (int i = 1; i <= 10; i++) {
            idle(stepMs);
            pager.dispatchTouchEvent(MotionEvent.obtain(start, start + i * stepMs, MotionEvent.ACTION_MOVE, width * (0.8f - i * 0.06f), 30, 0));
        }
        idle(stepMs);
        pager.dispatchTouchEvent(MotionEvent.obtain(start, start + 11 * stepMs, MotionEvent.ACTION_UP, width * 0.2f, 30, 0));
    }

    /** Lets the snap run as frames are drawn. */
    private void settle() {
        idle(1000);
        View decor = dialog.getWindow().getDecorView();
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** Drags the pager leftwards by most of a page, then lets the snap run. */
    private void swipeLeft(PagerScrollView pager) {
        dragLeft(pager, 50);
        settle();
    }

    @Test
    public void tabsAndSwipesTurnPagesAndRowsOpenTheirLinks() throws Exception {
        loadConfig();
        install("com.example.epsilon");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SDK.onCreate(activity);
        SDK.showMoreGames(activity);
        dialog = latestDialog();
        assertTrue(dialog instanceof MoreDialog && dialog.isShowing());
        MoreAppsView view = (MoreAppsView) ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        TabBar tabs = (TabBar) view.getChildAt(0);
        PagerScrollView pager = (PagerScrollView) view.getChildAt(1);
        // Cards is left out: its only app is installed.
        assertEquals("[Games, Puzzles, Tools]", texts(tabs).toString());
        assertTrue(tabs.getChildAt(0).isSelected());

        swipeLeft(pager);
        assertEquals(1, tabs.getSelectedIndex());
        assertTrue(tabs.getChildAt(1).isSelected() && !tabs.getChildAt(0).isSelected());
        swipeLeft(pager);
        assertEquals(2, tabs.getSelectedIndex());
        assertEquals(2 * pager.getWidth(), pager.getScrollX());
        // A quick swipe while the pager still settles on the last page keeps the last tab.
        tabs.getChildAt(1).performClick();
        settle();
        dragLeft(pager, 50);
        dragLeft(pager, 5);
        settle();
        assertEquals(2, tabs.getSelectedIndex());
        assertTrue(tabs.getChildAt(2).isSelected());
        tabs.getChildAt(0).performClick();
        assertEquals(0, tabs.getSelectedIndex());

        ListView games = (ListView) ((ViewGroup) pager.getChildAt(0)).getChildAt(0);
        assertEquals(2, games.getAdapter().getCount());
        assertTrue(texts(games.getAdapter().getView(1, null, games)).contains("beta"));
        games.performItemClick(null, 0, 0);
        assertEquals(ALPHA_LINK, nextStarted().getDataString());
        games.performItemClick(null, 1, 1);
        assertEquals(BETA_LINK, nextStarted().getDataString());
    }
}
