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

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpeedGameTest {
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("flappybird.speed.game", Context.MODE_PRIVATE);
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
}
