package com.welnonia.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpeedGameTest {
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("flappybird.speed.game", Context.MODE_PRIVATE);
    }

    @Test
    public void introLoadsSavedTotalsAndHandsOverToMenu() {
        prefs().edit().putLong("best", 7).putLong("carrot", 40).commit();
        GameTestActivity activity = GameTestActivity.launch();
        activity.advance(0.5f);
        assertTrue(activity.game.f() instanceof IntroScreen);
        assertFalse(activity.game.isMainScreen());
        assertEquals(7, SpeedGame.bestScore);
        assertEquals(40, SpeedGame.carrots);
        activity.advance(2.5f);
        assertTrue(activity.game.isMainScreen());
    }

    @Test
    public void menuButtonsCallTheirNavigatorMethods() {
        GameTestActivity activity = GameTestActivity.startAtMenu();
        PipeField.index = 7;
        activity.tap(400, 190);
        activity.tap(78, 190);
        activity.tap(245, 210);
        assertEquals(Arrays.asList("rateApp", "showLeaderboards", "startMultiplayer"), activity.calls);
        assertEquals(0, PipeField.index);
    }

    @Test
    public void updateBestKeepsOnlyAStrictlyHigherPositiveScore() {
        GameTestActivity.launch();
        SpeedGame.bestScore = 0;
        assertFalse(SpeedGame.updateBest(0));
        assertTrue(SpeedGame.updateBest(5));
        assertFalse(SpeedGame.updateBest(5));
        assertEquals(5, prefs().getLong("best", 0));
    }

    @Test
    public void addCarrotsAddsToTheStoredTotal() {
        GameTestActivity.launch();
        SpeedGame.carrots = 5;
        assertEquals(9, SpeedGame.addCarrots(4));
        assertEquals(9, prefs().getLong("carrot", 0));
    }
}
