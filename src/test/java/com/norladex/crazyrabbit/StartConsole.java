/*
 * Hosts MainActivity in a Robolectric JUnit run and drives it from text commands. main() passes
 * the input file name through a system property, runs the single test, prints failures and exits
 * with 0 or 1. run() reads one command a line and builds a new activity first if the last one is
 * finishing. It then dispatches the command and calls settle(), which drains the main looper and
 * reports new starts, toasts and the app's end. The pending field links settle() to answer(): the
 * latest for-result intent waits there until a result command answers it. look() prints the
 * screen, scores, sign-in and room state, each bird, the game's input buttons mapped to screen
 * pixels, and the view tree of each shown window.
 */
package com.norladex.crazyrabbit;

import static com.welnonia.game.GameTestActivity.field;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.TextView;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.e.a.Group;
import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.e.a.j;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.badlogic.gdx.utils.Array;
import com.welnonia.game.Bird;
import com.welnonia.game.GameScreen;
import com.welnonia.game.GameWorld;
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
import org.robolectric.shadows.ShadowDialog;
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
    /**
     * Set by settle() and cleared by answer() and start(), so a result only ever goes to the
     * current instance.
     */
    private ShadowActivity.IntentForResult pending;
    /**
     * Count of toasts already reported; when several appear in one step, only the latest text is
     * printed.
     */
    private int toasts;

    public static void main(String[] args) {
        if (args.length > 0) {
            // JUnitCore builds and runs the class itself, so a system property is how the test
            // gets main's argument.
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
        // A null or empty property selects standard input, so running without arguments reads
        // typed commands.
        BufferedReader in = new BufferedReader(file == null || file.isEmpty()
                ? new InputStreamReader(System.in) : new FileReader(file));
        start();
        // End of input ends the loop, and the test passes.
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            // Blank lines and lines starting with # get no echo and run nothing.
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            // Checked before each command, so a finished app is replaced when the next line
            // arrives.
            if (activity.isFinishing()) {
                controller.pause().stop().destroy();
                start();
            }
            // A limit of 2 keeps the rest of the line whole, so peer text with spaces reaches the
            // room unchanged.
            String[] word = line.split("\\s+", 2);
            switch (word[0]) {
                case "tap":
                    String[] xy = word[1].split("\\s+");
                    // X and Y are screen pixels with y down, not the stage coordinates
                    // MainActivityTest uses.
                    tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
                    break;
                case "back":
                    View top = topWindow();
                    // Sent to the topmost shown window, so an open dialog gets back before the
                    // activity.
                    top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    break;
                case "wait":
                    shadowOf(Looper.getMainLooper()).idleFor(Long.parseLong(word[1]), TimeUnit.MILLISECONDS);
                    // As a device's frames would, drawing lets scrolls run to their end.
                    for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
                        // Bitmap.createBitmap throws on a zero width or height, so windows not yet
                        // laid out are skipped.
                        if (window.getWidth() > 0 && window.getHeight() > 0) {
                            window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
                        }
                    }
                    break;
                case "result":
                    answer(word[1]);
                    break;
                case "peer":
                    Room room = activity.gameHelper.getApiClient().room;
                    if (room == null) {
                        // Peer text needs a room to arrive through; nothing is queued for a later
                        // one.
                        System.out.println("no room");
                    } else {
                        room.receive(word[1].getBytes());
                    }
                    break;
                case "look":
                    look();
                    break;
                default:
                    System.out.println("unknown command; use tap X Y, back, wait MS, result OK|CANCELED|CODE, peer TEXT, look");
            }
            // Runs after every command, unknown ones included, so anything that became due is
            // reported.
            settle();
        }
    }

    private void start() {
        // Windows left by an ended app go with its process.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        // Removes every remaining window at once, so topWindow() and look() see only the new app's
        // windows.
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            WindowManagerGlobal.getInstance().removeView(window, true);
        }
        // An answer owed to the old instance would reach an activity that no longer exists.
        pending = null;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        System.out.println("app started");
        settle();
    }

    /** Runs what is due, then tells what the app started, toasted or ended. */
    private void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(activity);
        // Each start is printed; a plain startActivity is recorded with request code -1, which
        // does not touch pending.
        for (ShadowActivity.IntentForResult next; (next = shadow.getNextStartedActivityForResult()) != null; ) {
            System.out.println("started " + next.intent.getAction() + " " + (next.intent.getData() != null ? next.intent.getData()
                    : next.intent.getExtras()) + (next.requestCode >= 0 ? " for result " + next.requestCode : ""));
            if (next.requestCode >= 0) {
                // When several for-result starts come in one step, the last one stays pending.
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
        // OK gives RESULT_OK (-1) and CANCELED gives 0; any other text is parsed as an int, so "5"
        // sends 5 and a non-number throws.
        int resultCode = code.equals("OK") ? Activity.RESULT_OK
                : code.equals("CANCELED") ? Activity.RESULT_CANCELED : Integer.parseInt(code);
        ShadowActivity.IntentForResult answered = pending;
        // Each start is answered once; another result command reports that nothing waits until
        // settle() records a new start.
        pending = null;
        shadowOf(activity).receiveResult(answered.intent, resultCode, null);
    }

    private static View topWindow() {
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        // Searches from the most recently added window for the first one shown, and falls back to
        // the last window if none is shown.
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
        // Screen points become window points; a window at 40,300 gets tap 240 400 as 200,100, and
        // the up event comes 50 ms after the down.
        top.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x - at[0], y - at[1], 0));
        top.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x - at[0], y - at[1], 0));
    }

    private void look() {
        System.out.println("screen " + activity.game.f().getClass().getSimpleName()
                + ", best " + SpeedGame.bestScore + ", carrots " + SpeedGame.carrots);
        System.out.println("play games " + (activity.gameHelper.isConnected() ? "connected" : "not connected"));
        Room room = activity.gameHelper.getApiClient().room;
        if (room != null) {
            System.out.println("room " + room.b() + ", sent to the peer " + room.sent.size()
                    + (room.sent.isEmpty() ? "" : ", last " + new String(room.sent.get(room.sent.size() - 1))));
        }
        if (activity.game.f() instanceof GameScreen) {
            // Reads GameScreen's world field and then GameWorld's players through field(), naming
            // the declaring class at each step.
            Array birds = (Array) field(field(activity.game.f(), GameScreen.class, "world"), GameWorld.class, "players");
            for (int i = 0; i < birds.b; i++) {
                Bird bird = (Bird) birds.a(i);
                System.out.println("bird " + bird.getName() + " at " + bird.getPosition().d + "," + bird.getPosition().e
                        + " (y up), score " + bird.getScore());
            }
        }
        Object input = Gdx.input.getInputProcessor();
        System.out.println("game input: " + (input == null ? "off" : input.getClass().getSimpleName()));
        if (input instanceof j) {
            // sx and sy divide Gdx.b's width and height by j's width and height fields, and
            // stageHeight is used to flip y.
            float stageHeight = (Float) field(input, j.class, "height");
            buttons(field(input, j.class, "root"), 0, 0, Gdx.b.getWidth() / (Float) field(input, j.class, "width"),
                    Gdx.b.getHeight() / stageHeight, stageHeight);
        }
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (window.isShown()) {
                // Each shown window is named by its layout title, then its views are printed below
                // it.
                System.out.println("window " + ((WindowManager.LayoutParams) window.getLayoutParams()).getTitle());
                views(window, "  ");
            }
        }
    }

    private static void views(View view, String indent) {
        // isShown is false for a view with any hidden ancestor, so whole hidden subtrees are
        // skipped.
        if (!view.isShown()) {
            return;
        }
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // An id name is printed only when the view has a positive id and resources to look it up.
        String id = view.getId() > 0 && view.getResources() != null ? " @" + idName(view) : "";
        System.out.println(indent + view.getClass().getSimpleName() + id
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "")
                + (view instanceof ImageView && ((ImageView) view).getDrawable() != null
                        && shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId() > 0
                        ? " " + view.getResources().getResourceEntryName(
                                shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId()) : "")
                + (view.isClickable() ? " clickable" : "")
                + " [" + at[0] + "," + at[1] + " - " + (at[0] + view.getWidth()) + "," + (at[1] + view.getHeight()) + "]");
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                views(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            // Ids with no resource entry, such as generated ones, print as the number.
            return String.valueOf(view.getId());
        }
    }

    /** The game's buttons taking input now, at their place on the screen. */
    private void buttons(Object actor, float x, float y, float sx, float sy, float stageHeight) {
        // Adds each actor's x and y fields to its parent's offset, giving its position on the
        // stage.
        x += (Float) field(actor, b_2.class, "x");
        y += (Float) field(actor, b_2.class, "y");
        // Prints one line for each listener; an actor with no listener prints nothing itself, but
        // its children are still walked.
        for (Object listener : (List<?>) field(actor, b_2.class, "listeners")) {
            float w = (Float) field(actor, b_2.class, "width"), h = (Float) field(actor, b_2.class, "height");
            // Flips stage y up into screen y down and scales it: with stage height 800 and scale
            // 1, an actor at y 100 with height 50 prints from 650 to 700.
            System.out.println("  button " + listener.getClass().getSimpleName() + " [" + Math.round(x * sx) + ","
                    + Math.round((stageHeight - y - h) * sy) + " - " + Math.round((x + w) * sx) + ","
                    + Math.round((stageHeight - y) * sy) + "]");
        }
        if (actor instanceof Group) {
            // Children get the accumulated offset, so nested buttons print at their place on the
            // whole stage.
            for (Object child : (List<?>) field(actor, Group.class, "children")) {
                buttons(child, x, y, sx, sy, stageHeight);
            }
        }
    }
}
