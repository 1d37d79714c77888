package com.norladex.crazyrabbit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.google.android.gms.games.multiplayer.realtime.Room;
import com.welnonia.game.SpeedGame;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Starts MainActivity under Robolectric, its host, and takes typed commands, one a line, from the
 * file named as the first argument or from standard input:
 * tap X Y, back, wait MS, result OK|CANCELED|CODE, peer TEXT, look.
 * When the app has ended, the next command starts it again, as the launcher would.
 * Not a test: surefire leaves it alone; the README's start command runs main().
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class StartConsole {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ShadowActivity.IntentForResult pending;
    private int toasts;

    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("start.input", args[0]);
        }
        Result result = new JUnitCore().run(StartConsole.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Robolectric's main thread outlives the run; exit so that Maven ends too.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        String file = System.getProperty("start.input");
        BufferedReader in = new BufferedReader(file == null || file.isEmpty()
                ? new InputStreamReader(System.in) : new FileReader(file));
        start();
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            if (activity.isFinishing()) {
                controller.pause().stop().destroy();
                start();
            }
            String[] word = line.split("\\s+", 2);
            switch (word[0]) {
                case "tap":
                    String[] xy = word[1].split("\\s+");
                    tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
                    break;
                case "back":
                    View top = topWindow();
                    top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    break;
                case "wait":
                    shadowOf(Looper.getMainLooper()).idleFor(Long.parseLong(word[1]), TimeUnit.MILLISECONDS);
                    break;
                case "result":
                    answer(word[1]);
                    break;
                case "peer":
                    Room room = activity.gameHelper.getApiClient().room;
                    if (room == null) {
                        System.out.println("no room");
                    } else {
                        room.receive(word[1].getBytes());
                    }
                    break;
                case "look":
                    look();
                    break;
                default:
                    System.out.println("unknown command; use tap X Y, back, wait MS, result OK|CANCELED, peer TEXT, look");
            }
            settle();
        }
    }

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        System.out.println("app started");
        settle();
    }

    /** Runs what is due, then tells what the app started, toasted or ended. */
    private void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(activity);
        for (ShadowActivity.IntentForResult next; (next = shadow.getNextStartedActivityForResult()) != null; ) {
            System.out.println("started " + next.intent + " " + next.intent.getExtras()
                    + (next.requestCode >= 0 ? " for result " + next.requestCode : ""));
            if (next.requestCode >= 0) {
                pending = next;
            }
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (activity.isFinishing()) {
            System.out.println("app ended");
        }
    }

    private void answer(String code) {
        if (pending == null) {
            System.out.println("no activity waits for a result");
            return;
        }
        int resultCode = code.equals("OK") ? Activity.RESULT_OK
                : code.equals("CANCELED") ? Activity.RESULT_CANCELED : Integer.parseInt(code);
        ShadowActivity.IntentForResult answered = pending;
        pending = null;
        shadowOf(activity).receiveResult(answered.intent, resultCode, null);
    }

    private static View topWindow() {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            if (windows.get(i).isShown()) {
                return windows.get(i);
            }
        }
        return windows.get(windows.size() - 1);
    }

    private static void tap(float x, float y) {
        View top = topWindow();
        int[] at = new int[2];
        top.getLocationOnScreen(at);
        long now = SystemClock.uptimeMillis();
        top.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x - at[0], y - at[1], 0));
        top.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x - at[0], y - at[1], 0));
    }

    private void look() {
        System.out.println("screen " + activity.game.f().getClass().getSimpleName()
                + ", best " + SpeedGame.bestScore + ", carrots " + SpeedGame.carrots);
        Room room = activity.gameHelper.getApiClient().room;
        if (room != null) {
            System.out.println("room " + room.b() + ", sent to the peer " + room.sent.size()
                    + (room.sent.isEmpty() ? "" : ", last " + new String(room.sent.get(room.sent.size() - 1))));
        }
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (window.isShown()) {
                System.out.println("window " + ((WindowManager.LayoutParams) window.getLayoutParams()).getTitle()
                        + " " + window.getWidth() + "x" + window.getHeight());
                views(window);
            }
        }
    }

    private static void views(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view.isClickable() || view instanceof TextView || view.getClass().getName().startsWith("com.badlogic")) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            System.out.println("  " + view.getClass().getSimpleName()
                    + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "")
                    + (view.isClickable() ? " clickable" : "")
                    + " [" + at[0] + "," + at[1] + " - " + (at[0] + view.getWidth()) + "," + (at[1] + view.getHeight()) + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                views(group.getChildAt(i));
            }
        }
    }
}
