package com.welnonia.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidApplication;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Test host: an AndroidApplication running the game, recording the navigator calls, with helpers
 * that advance the clock and tap the game view in stage coordinates (480 by 800, y up).
 */
public class GameTestActivity extends AndroidApplication implements GameNavigator {
    final List<String> calls = new ArrayList<>();
    SpeedGame game;
    View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        game = new SpeedGame(this);
        view = initializeForView(game, false);
        setContentView(view);
    }

    static GameTestActivity launch() {
        return Robolectric.buildActivity(GameTestActivity.class).setup().get();
    }

    /** Launches and waits until the menu has faded in. */
    static GameTestActivity startAtMenu() {
        GameTestActivity activity = launch();
        activity.advance(3.8f);
        return activity;
    }

    void advance(float seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    void tap(float x, float y) {
        int w = view.getWidth();
        int h = view.getHeight();
        float px = w > 0 ? x * w / 480f : x;
        float py = h > 0 ? (800f - y) * h / 800f : 800f - y;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, px, py, 0));
        advance(0.02f);
    }

    /** Keeps the bird at about targetY by tapping whenever it is lower, until done or out of time. */
    void fly(Bird bird, float targetY, java.util.function.BooleanSupplier done, float seconds) {
        for (float t = 0; t < seconds && !done.getAsBoolean(); t += 0.02f) {
            if (bird.getPosition().e < targetY) {
                tap(240, 400);
            } else {
                advance(0.02f);
            }
        }
    }

    /** The value of a field that type declares, private or not. */
    public static Object field(Object owner, Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public void postFirstAction() {
        calls.add("postFirstAction");
    }

    @Override
    public void sendRoomMessage(String name, String data, boolean reliable) {
        calls.add("sendRoomMessage " + name + " " + data + " " + reliable);
    }

    @Override
    public void updateRoom(boolean leave) {
        calls.add("updateRoom " + leave);
    }

    @Override
    public void postSecondAction() {
        calls.add("postSecondAction");
    }

    @Override
    public void rateApp() {
        calls.add("rateApp");
    }

    @Override
    public void showLeaderboards() {
        calls.add("showLeaderboards");
    }

    @Override
    public void maybeShowAd() {
        calls.add("maybeShowAd");
    }

    @Override
    public void startMultiplayer() {
        calls.add("startMultiplayer");
    }
}
