/*
 * Top-level game object. It stores the GameNavigator in the static app that GameScreen and
 * GameWorld reach, keeps bestScore and carrots in statics mirrored to one preferences file, and
 * renders whatever screen is current. The navigator drives play through startMatch and
 * updatePlayer, which act only when the current screen has the expected type and otherwise do
 * nothing.
 */
package com.welnonia.game;

import android.opengl.GLES20;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Array;

public final class SpeedGame extends Game {
    private IntroScreen loadingScreen;
    public static GameNavigator app;
    public static long bestScore = 0;
    public static long carrots = 0;

    public SpeedGame(GameNavigator gameNavigator) {
        app = gameNavigator;
    }

    /**
     * Returns true and persists only for a positive score above bestScore: with bestScore 12, a
     * score of 12 returns false, and 13 is stored.
     */
    public static boolean updateBest(long score) {
        if (score <= 0 || score <= bestScore) {
            return false;
        }
        bestScore = score;
        Preferences preferences = Gdx.a.getPreferences("flappybird.speed.game");
        preferences.putLong("best", bestScore);
        preferences.flush();
        return true;
    }

    /**
     * A negative amount lowers the total; the new total is written and returned.
     */
    public static long addCarrots(long amount) {
        carrots += amount;
        Preferences preferences = Gdx.a.getPreferences("flappybird.speed.game");
        preferences.putLong("carrot", carrots);
        preferences.flush();
        return carrots;
    }

    /**
     * A missing key loads as 0, as it does for carrots.
     */
    public static void loadBest() {
        Preferences preferences = Gdx.a.getPreferences("flappybird.speed.game");
        bestScore = preferences.getLong("best", 0L);
        preferences.flush();
    }

    public static void loadCarrots() {
        Preferences preferences = Gdx.a.getPreferences("flappybird.speed.game");
        carrots = preferences.getLong("carrot", 0L);
        preferences.flush();
    }

    @Override
    public final void a() {
        this.loadingScreen = new IntroScreen(this);
        setScreen(this.loadingScreen);
    }

    @Override
    public final void c() {
    }

    @Override
    public final void d() {
    }

    @Override
    public final void b() {
        Gdx.g.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        Gdx.g.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // Frame time is capped at 0.05, so a 0.2-second stall advances the screen as one 0.05
        // step.
        f().render(Math.min(0.05f, Gdx.b.getDeltaTime()));
    }

    @Override
    public final void resize(int width, int height) {
    }

    @Override
    public final void e() {
    }

    public final void startMatch(Array names) {
        if (f() instanceof MenuScreen) {
            ((MenuScreen) f()).startGame(names);
        }
    }

    /**
     * Unboxing x, y or rot throws NullPointerException if one is null, but only once a GameScreen
     * is current and the name has matched a bird.
     */
    public final void updatePlayer(String name, Float x, Float y, Float rot, int score) {
        if (f() instanceof GameScreen) {
            Bird bird = ((GameScreen) f()).findPlayer(name);
            if (bird != null) {
                bird.addWaypoint(x.floatValue(), y.floatValue(), rot.floatValue());
                bird.setScore(score);
            }
        }
    }

    public final boolean isMainScreen() {
        return f() instanceof MenuScreen;
    }
}
