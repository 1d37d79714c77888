/*
 * Runs a SpeedGame match inside GameTestActivity, which records every navigator call as a string
 * and moves the main looper clock in steps. One test sends points through PointSaver; the other
 * plays a three-player match from the countdown through peer updates, the 60 s timer, the results,
 * a replay and the return home. Both tests set the default locale to Germany so number formatting
 * in the outgoing messages is checked under a comma-decimal locale, and the @After method restores
 * US.
 */
package com.welnonia.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.badlogic.gdx.math.G;
import com.badlogic.gdx.utils.a_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MatchTest {
    @After
    public void restoreLocale() {
        // The default locale belongs to the whole JVM, so it is put back after each test.
        Locale.setDefault(Locale.US);
    }

    @Test
    public void aPointSaverSendsItsPointsOnceEachRun() {
        // German formatting uses a decimal comma, yet the expected messages have points, so the
        // message format does not follow the default locale.
        Locale.setDefault(Locale.GERMANY);
        // A bare launch is enough here; only the recorded navigator calls are checked.
        GameTestActivity activity = GameTestActivity.launch();
        ArrayList<G> points = new ArrayList<>();
        PointSaver saver = new PointSaver("me", points);
        points.add(new G(1.5f, 2f, 3f));
        saver.run();
        points.add(new G(4f, 5f, 6f));
        saver.run();
        // Each run sends just the point added since the previous run, printed with six decimals
        // and reliable set to false.
        assertEquals(Arrays.asList("sendRoomMessage me 1/1.500000/2.000000/3.000000/ false",
                "sendRoomMessage me 1/4.000000/5.000000/6.000000/ false"), activity.calls);
    }

    @Test
    public void matchCountsDownSendsPlaysRemoteBirdsRanksAndReplays() {
        // Positions go to the peers with decimal points, whatever the locale.
        Locale.setDefault(Locale.GERMANY);
        // startAtMenu advances 3.8 s so the menu has faded in before the match starts.
        GameTestActivity activity = GameTestActivity.startAtMenu();
        a_2 names = new a_2();
        names.a("me");
        names.a("p2");
        names.a("p3");
        activity.game.startMatch(names);
        GameScreen screen = (GameScreen) activity.game.f();
        GameWorld world = (GameWorld) GameTestActivity.field(screen, GameScreen.class, "world");
        Bird me = screen.findPlayer("me");
        Bird p2 = screen.findPlayer("p2");
        // Starting the match records only postFirstAction, and the world begins in AUTO_READY1.
        assertEquals(Arrays.asList("postFirstAction"), activity.calls);
        assertEquals(GameState.AUTO_READY1, world.getState());

        // Taps wait for the 3-2-1-Go.
        activity.advance(0.6f);
        // tap flips y into pixel space: on a 480 × 800 view, stage (240, 400) lands at pixel (240,
        // 400).
        activity.tap(240, 400);
        assertTrue(me.isHovering());
        activity.advance(1f);
        assertEquals(GameState.AUTO_READY2, world.getState());
        // The state reaches BEGIN2 4.6 s after the match started, and the hover set by the early
        // tap is cleared.
        activity.advance(3f);
        assertEquals(GameState.BEGIN2, world.getState());
        assertFalse(me.isHovering());

        // A peer's position is played back on its bird; ours goes to the peers.
        activity.game.updatePlayer("p2", 1000f, 300f, 12f, 1000);
        activity.game.updatePlayer("p2", 1000f, 500f, 20f, 1000);
        activity.game.updatePlayer("p3", 1000f, 310f, 0f, 1000);
        activity.advance(0.017f);
        assertEquals(300f, p2.getPosition().e, 2f);
        assertEquals(12f, p2.getRotation(), 0f);
        activity.advance(0.1f);
        assertEquals(500f, p2.getPosition().e, 5f);
        assertEquals(20f, p2.getRotation(), 0f);
        // scrollOffset is a private field of GameWorld, read by reflection and added to p2's
        // position.
        assertEquals(1110f, p2.getPosition().d + (Float) GameTestActivity.field(world, GameWorld.class, "scrollOffset"), 5f);
        assertEquals(1000, p2.getScore());
        // Entry 1 is the first message after postFirstAction; the pattern allows a negative third
        // value and expects reliable false.
        String sent = activity.calls.get(1);
        assertTrue(sent, sent.matches("sendRoomMessage me 1/[0-9.]+/[0-9.]+/-?[0-9.]+/\\d+/ false"));

        // The 60 s timer ends the match on the results, p2 and p3 sharing first place.
        activity.advance(58f);
        assertEquals(GameState.BEGIN2, world.getState());
        activity.advance(5f);
        assertEquals(GameState.GAME_VOER2, world.getState());
        // resultScreen is private in GameScreen and is read by reflection; the arrow value is
        // checked with zero tolerance.
        ResultScreen results = (ResultScreen) GameTestActivity.field(screen, GameScreen.class, "resultScreen");
        assertEquals(529 - 3 * 77 + 15, results.arrowImage.i(), 0f);

        // Replay: the same players count down again.
        activity.advance(1f);
        // Tapping stage (363, 150) a second after the results restarts the countdown with the same
        // players, and p2's score is back to 0.
        activity.tap(363, 150);
        activity.advance(1f);
        assertEquals(GameState.AUTO_READY1, world.getState());
        assertEquals(0, p2.getScore());
        activity.advance(4.5f);
        assertEquals(GameState.BEGIN2, world.getState());
        assertFalse(me.isHovering());

        // Home from the results leaves the room and shows the menu.
        activity.advance(63f);
        assertEquals(GameState.GAME_VOER2, world.getState());
        activity.advance(1.5f);
        // Tapping stage (239, 193) on the second results screen returns to the main screen, and
        // the last recorded call is updateRoom true.
        activity.tap(239, 193);
        activity.advance(0.5f);
        assertTrue(activity.game.isMainScreen());
        assertEquals("updateRoom true", activity.calls.get(activity.calls.size() - 1));
    }
}
