/*
 * Drives MainActivity end to end under Robolectric, as a device would, on a 480 by 800 screen.
 * Each test builds the activity and moves the paused main looper forward in simulated time. It
 * sends touch and key events to the window's decor view, with helpers that turn stage points (y
 * up) into view points. Game statics such as best score, carrots and the pipe gap index are set
 * directly to put a round on a known path. The API client's scores map, its room's sent list and
 * the room's receive method show what the app submitted, sent and handles from the peer. After
 * each test, every shown dialog is dismissed and the exit dialog's static list is cleared, so the
 * next test starts as a new process would.
 */
package com.norladex.crazyrabbit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.google.android.gms.common.api.d;
import com.norladex.star.AdHelper;
import com.norladex.star.AdTestSupport;
import com.norladex.star.ads.dialog.ExitDialog;
import com.welnonia.game.Bird;
import com.welnonia.game.GameScreen;
import com.welnonia.game.IntroScreen;
import com.welnonia.game.PipeField;
import com.welnonia.game.SpeedGame;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Pattern;

/**
 * The app's jobs through MainActivity, as the device would drive it: a 480 by 800 screen, so the
 * game's stage coordinates are screen pixels with y turned up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class MainActivityTest {
    /**
     * Kept so restart() can take this same activity through pause, stop and destroy before a new
     * one is built.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /**
     * The ended app's dialogs and the exit dialog's app list go with its process; the ad framework
     * keeps both in statics.
     */
    @After
    public void endProcess() throws ReflectiveOperationException {
        // Closes every dialog a test left open, so no later test finds it through ShadowDialog.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        // getDeclaredField also reaches non-public fields, hence setAccessible; setting a static
        // field needs no instance, so the target is null.
        Field apps = ExitDialog.class.getDeclaredField("adList");
        apps.setAccessible(true);
        apps.set(null, null);
    }

    private void start() {
        // setup() runs the activity through create, start and resume and makes it visible, so the
        // window exists for touches before the first assertion.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private void restart() {
        // Tests rely on what the app keeps across this full shutdown, such as best score, carrots
        // and the sign-in flag, being read back by the new instance.
        controller.pause().stop().destroy();
        start();
    }

    private void startAtMenu() {
        start();
        // 4000 ms of simulated time carries the intro through to the menu, as the first test
        // asserts.
        advance(4000);
    }

    private static void advance(long millis) {
        // idleFor advances the paused main looper's clock and runs every message due within that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps the game at stage coordinates (y up). */
    private void tap(float x, float y) {
        View decor = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        // Stage y runs up and view y runs down on the 800-pixel-high screen, so tap(240, 377)
        // lands at view y 423; down and up share one timestamp.
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 800 - y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 800 - y, 0));
        // Runs what is due in the next 20 ms, so the tap is handled before the caller checks
        // state.
        advance(20);
    }

    private void back() {
        View decor = activity.getWindow().getDecorView();
        // Both halves are sent because Android handles back on the up event that follows a
        // matching down.
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        advance(20);
    }

    /** Taps whenever the bird is below targetY, until done. */
    private void fly(Bird bird, float targetY, BooleanSupplier done) {
        // The 500-step bound stops the loop after at most 500 taps or waits of 20 ms each, about
        // 10 seconds of game time, if done never turns true.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            // Tapping only while below the target keeps the bird hovering around targetY rather
            // than climbing.
            if (bird.getPosition().e < targetY) {
                tap(240, 400);
            } else {
                advance(20);
            }
        }
    }

    private Bird bird(String name) {
        // The cast throws unless the game's f() result is a GameScreen.
        return ((GameScreen) activity.game.f()).findPlayer(name);
    }

    private d client() {
        return activity.gameHelper.getApiClient();
    }

    private IntentForResult started() {
        // Each call removes and returns the oldest start-for-result intent not yet taken, or null
        // when none is left.
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    private void tapOnline() {
        // These stage points are fixed to the 480 by 800 screen set by @Config; another screen
        // size would move the buttons away from them.
        tap(245, 210);
    }

    private void tapRank() {
        tap(78, 190);
    }

    private boolean wasSignedIn() {
        // Reads the app's private preference; it is false when never written, as on a fresh start.
        return activity.getSharedPreferences("GOOGLE_PLAY", Context.MODE_PRIVATE).getBoolean("WAS_SIGNED_IN", false);
    }

    @Test
    public void startsOnTheIntroThenTheMenuWithTheBannerAtTheBottom() {
        start();
        // Checked before any time has advanced.
        assertTrue(activity.game.f() instanceof IntroScreen);
        advance(4000);
        assertTrue(activity.game.isMainScreen());
        // Equal root views show the banner container sits inside the activity's own window.
        assertEquals(activity.getWindow().getDecorView(), AdHelper.bannerContainer.getRootView());
        RelativeLayout.LayoutParams place = (RelativeLayout.LayoutParams) AdHelper.bannerContainer.getLayoutParams();
        // getRule returns RelativeLayout.TRUE for a set verb rule and 0 for an unset one.
        assertEquals(RelativeLayout.TRUE, place.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
    }

    @Test
    public void aSoloRoundKeepsBestAndCarrotsForTheNextStart() {
        startAtMenu();
        // Starts a solo round from the menu; the second of waiting lets the game screen come up
        // before the bird is looked up.
        tap(240, 377);
        advance(1000);
        Bird bird = bird("me");
        // The first tap resets the pipes; from the start of the gap list the first gap is y 384 to 569.
        PipeField.index = 0;
        tap(240, 400);
        // A target of 404 is 20 above the gap's floor at 384, so the bird stays inside the gap
        // until its score turns 1.
        fly(bird, 404, () -> bird.getScore() > 0);
        // With no more taps the bird falls and the round ends, which records best score and
        // carrots.
        advance(4000);
        assertEquals(1, SpeedGame.bestScore);
        assertEquals(1, SpeedGame.carrots);

        // Zeroing the statics means only values the new instance reads back can pass the asserts
        // below.
        SpeedGame.bestScore = 0;
        SpeedGame.carrots = 0;
        restart();
        assertEquals(1, SpeedGame.bestScore);
        assertEquals(1, SpeedGame.carrots);
    }

    @Test
    public void everyFifthGameOverAsksForAGameAd() {
        startAtMenu();
        final Handler handler = activity.handler;
        final List<Integer> asked = new ArrayList<>();
        // The wrapper records each message's what value and then passes the message on, so the app
        // behaves as before while the test counts.
        activity.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                asked.add(msg.what);
                handler.handleMessage(msg);
            }
        };
        tap(240, 377);
        advance(1000);
        for (int round = 1; round <= 5; round++) {
            // Untouched after its first flap, the bird falls to the floor.
            tap(240, 400);
            advance(4000);
            // frequency counts every recorded message, so a 7 in any of rounds 1 to 4, or two in
            // round 5, fails the check.
            assertEquals("round " + round, round == 5 ? 1 : 0, Collections.frequency(asked, 7));
            // Leaves the game-over state, so the next round's first tap starts a fresh round.
            tap(240, 212);
            advance(1500);
        }
    }

    @Test
    public void rateOpensTheStorePageOfTheAppsPackage() {
        startAtMenu();
        tap(403, 190);
        // Reads the plain startActivity queue, unlike started(), which reads the for-result queue.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The id is the app's package, so this check follows the applicationId.
        assertEquals("market://details?id=com.norladex.crazyrabbit", store.getDataString());
    }

    @Test
    public void rankSignsInFirstThenSubmitsBothScoresAndOpensTheLeaderboards() {
        startAtMenu();
        tapRank();
        // The first tap only signs in: the client connects, yet nothing is started.
        assertTrue(activity.gameHelper.isConnected());
        assertNull(started());

        // Set just before the second tap, so the scores checked below must be the ones read at tap
        // time.
        SpeedGame.bestScore = 12;
        SpeedGame.carrots = 30;
        tapRank();
        IntentForResult leaderboards = started();
        assertEquals(111, leaderboards.requestCode);
        assertEquals("com.google.android.gms.games.LEADERBOARDS", leaderboards.intent.getAction());
        // scores is keyed by the leaderboard ids from string resources, so each value must reach
        // its own board.
        assertEquals(Long.valueOf(12), client().scores.get(activity.getString(R.string.leaderboard_bestScore)));
        assertEquals(Long.valueOf(30), client().scores.get(activity.getString(R.string.leaderboard_carrots)));
    }

    @Test
    public void onlineSignsInThenPlaysAMatchWithThePeerAndLeavesTheRoomAfter() {
        startAtMenu();
        tapOnline();
        // The first tap signs in and creates no room.
        assertTrue(activity.gameHelper.isConnected());
        assertNull(client().room);

        tapOnline();
        IntentForResult waitingRoom = started();
        assertEquals(10002, waitingRoom.requestCode);
        // Delivers RESULT_OK to the activity's onActivityResult, as if the waiting room had
        // filled.
        shadowOf(activity).receiveResult(waitingRoom.intent, Activity.RESULT_OK, null);
        // Five seconds let the match start and the game send its own position at least once.
        advance(5000);
        Bird remote = bird("p_2");
        assertNotNull(bird("p_1"));
        assertNotNull(remote);
        List<byte[]> sent = client().room.sent;
        assertFalse(sent.isEmpty());
        String position = new String(sent.get(sent.size() - 1));
        // Outgoing messages are a count of 1, then x, y, rotation and an integer score, each
        // followed by a slash.
        assertTrue(position, Pattern.matches("1/[-0-9.]+/[-0-9.]+/[-0-9.]+/\\d+/", position));

        // A peer message with count 1: x 200, y 600, rotation 0, score 7.
        client().room.receive("1/200.0/600.0/0.0/7/".getBytes());
        advance(200);
        assertEquals(7, remote.getScore());
        assertTrue(remote.getPosition().e > 550);

        // Sixty-five seconds run the match out; the tap at stage y 193 then leads back to the
        // menu, and the room must be gone by then.
        advance(65000);
        tap(240, 193);
        advance(3000);
        assertTrue(activity.game.isMainScreen());
        assertNull(client().room);
    }

    @Test
    public void backOnTheMenuOpensTheExitDialogWhoseCancelStaysAndYesEnds() {
        startAtMenu();
        back();
        // The dialog shown most recently, here the exit dialog.
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // The dialog's buttons in order: Yes, More, Cancel.
        exitButtons(exit).get(2).performClick();
        advance(20);
        assertFalse(exit.isShowing());
        // Cancel only closes the dialog; the activity keeps running.
        assertFalse(activity.isFinishing());

        back();
        // A second back shows a new dialog, so the latest dialog is looked up again; index 0 is
        // Yes.
        exitButtons(ShadowDialog.getLatestDialog()).get(0).performClick();
        advance(20);
        // isFinishing turns true once finish() is called, before the activity is destroyed.
        assertTrue(activity.isFinishing());
    }

    private static List<View> exitButtons(Dialog dialog) {
        List<View> buttons = new ArrayList<>();
        // Keeps the ImageButtons in the order AdTestSupport.views returns them; the button indexes
        // used in the test depend on that order.
        for (View view : AdTestSupport.views(dialog.getWindow().getDecorView())) {
            if (view instanceof ImageButton) {
                buttons.add(view);
            }
        }
        return buttons;
    }

    @Test
    public void signInIsRememberedAcrossStarts() {
        startAtMenu();
        // A fresh start at the menu is not connected.
        assertFalse(activity.gameHelper.isConnected());
        tapOnline();
        // Signing in through the online button writes the flag that restart() depends on.
        assertTrue(wasSignedIn());

        restart();
        // The new instance connects on its own from the stored flag, with no tap.
        assertTrue(activity.gameHelper.isConnected());
    }

    @Test
    public void activityResultsReachTheRoomListenerAndTheSignInHelper() {
        startAtMenu();
        tapOnline();
        // The second tap, once signed in, creates the room and opens the waiting room.
        tapOnline();
        assertNotNull(client().room);
        // Canceling the waiting room leaves the room.
        shadowOf(activity).receiveResult(started().intent, Activity.RESULT_CANCELED, null);
        advance(20);
        assertNull(client().room);

        // Signing out in the leaderboards screen signs the app out.
        tapRank();
        shadowOf(activity).receiveResult(started().intent, GameSession.RESULT_RECONNECT_REQUIRED, null);
        // Signing out also clears the stored flag, so the next start would stay signed out.
        assertFalse(activity.gameHelper.isConnected());
        assertFalse(wasSignedIn());
    }

    @Test
    public void aGameAdNeedsAConnectedNetwork() {
        start();
        // Robolectric starts with a connected active network, so this holds before any change.
        assertTrue(MainActivity.isNetworkAvailable(activity));
        ConnectivityManager networks = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[] {ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            // Both mobile and Wi-Fi get a DISCONNECTED NetworkInfo, so the check below sees both
            // types disconnected.
            shadowOf(networks).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        assertFalse(MainActivity.isNetworkAvailable(activity));
    }
}
