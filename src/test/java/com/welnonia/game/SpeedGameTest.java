/*
 * Checks two things under Robolectric. Tasks handed to the engine's executor have all run by the
 * time dispose returns. SpeedGame.updateBest accepts only a strictly higher positive score and
 * stores it under "best" in the flappybird.speed.game preferences.
 */
package com.welnonia.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.utils.a.d;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpeedGameTest {
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("flappybird.speed.game", Context.MODE_PRIVATE);
    }

    @Test
    public void theEngineExecutorRunsEachTaskBeforeDisposeReturns() {
        AtomicInteger runs = new AtomicInteger();
        com.badlogic.gdx.utils.a.a executor = new com.badlogic.gdx.utils.a.a(1);
        for (int i = 0; i < 2; i++) {
            executor.a(new d() {
                @Override
                public Object call() {
                    return runs.incrementAndGet();
                }
            });
        }
        executor.dispose();
        // The count is read right after dispose, with no wait, so 2 shows that both submissions
        // ran before it returned.
        assertEquals(2, runs.get());
    }

    @Test
    public void updateBestKeepsOnlyAStrictlyHigherPositiveScore() {
        GameTestActivity.launch();
        // bestScore is static, so a value left by an earlier test in the same JVM would change the
        // results; hence the reset. Trace: 0 is not above 0, false; 5 is, true; 5 again is not
        // strictly higher, false.
        SpeedGame.bestScore = 0;
        assertFalse(SpeedGame.updateBest(0));
        assertTrue(SpeedGame.updateBest(5));
        assertFalse(SpeedGame.updateBest(5));
        // Read straight from SharedPreferences: the stub backend's getPreferences wraps the shared
        // preferences of the same name.
        assertEquals(5, prefs().getLong("best", 0));
    }
}
