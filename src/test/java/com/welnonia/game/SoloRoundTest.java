/*
 * Plays a solo round through the test activity. play() taps Play on the menu, waits out the fade
 * and keeps the screen and the "me" bird. Each test then taps, lets simulated time pass and checks
 * the round's state, the bird, which object takes input and the last call the activity recorded.
 * The state is read fresh from the screen's world field by state().
 */
package com.welnonia.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.KeyEvent;

import com.badlogic.gdx.Gdx;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SoloRoundTest {
    /**
     * Set again by play() before every test; the replay test checks that this same screen object
     * takes input back after restarting.
     */
    private GameTestActivity activity;
    private GameScreen screen;
    private Bird bird;

    /** From the menu, Play fades over to a solo round that waits for a tap. */
    @Before
    public void play() {
        activity = GameTestActivity.startAtMenu();
        activity.tap(240, 377);
        activity.advance(1f);
        screen = (GameScreen) activity.game.f();
        bird = screen.findPlayer("me");
        // The list must equal exactly this one call, so nothing else was recorded while entering
        // the round.
        assertEquals(Arrays.asList("postFirstAction"), activity.calls);
        assertSame(screen, Gdx.input.getInputProcessor());
        assertTrue(bird.isHovering());
        // The first tap resets the pipes, which then take gaps 108, 97, 117 and 147.
        PipeField.index = 0;
    }

    private GameState state() {
        // Read on each call rather than kept, since taps and time change it.
        return ((GameWorld) GameTestActivity.field(screen, GameScreen.class, "world")).getState();
    }

    @Test
    public void hittingAPipeMidAirEndsTheRound() {
        activity.tap(240, 400);
        // Too low for the first gap: the bird runs into the bottom pipe.
        activity.fly(bird, 250, bird::isCrashed, 10);
        assertTrue(bird.isCrashed());
        assertTrue(bird.getPosition().e > 200);
        assertEquals(0, bird.getScore());
        // The state is checked only after two more seconds, so the test does not pin down how soon
        // game-over follows the crash.
        activity.advance(2f);
        assertEquals(GameState.GAME_VOER, state());
    }

    @Test
    public void spaceKeyResetsTheRoundInPlace() {
        activity.tap(240, 400);
        activity.advance(0.3f);
        assertEquals(GameState.BEGIN1, state());
        // The view's key listener hands this key-down to the current input processor; the round
        // drops from BEGIN1 back to READY on the same screen.
        activity.view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SPACE));
        assertEquals(GameState.READY, state());
    }

    @Test
    public void replayFadesAndRestarts() {
        activity.tap(240, 400);
        activity.advance(3.5f);
        assertEquals(GameState.GAME_VOER, state());
        activity.tap(240, 211);
        assertEquals("postFirstAction", activity.calls.get(activity.calls.size() - 1));
        // With no processor during the fade, taps made then reach nothing.
        assertEquals(null, Gdx.input.getInputProcessor());
        activity.advance(1.5f);
        assertEquals(GameState.READY, state());
        assertTrue(bird.isHovering());
        assertSame(screen, Gdx.input.getInputProcessor());
    }

    @Test
    public void fallingToTheFloorEndsTheRoundAndRankAndHomeWork() {
        activity.tap(240, 400);
        activity.advance(3.5f);
        assertEquals(GameState.GAME_VOER, state());
        // Compared with zero tolerance, so any change to where the fall stops breaks this test.
        assertEquals(162f, bird.getPosition().e, 0f);
        assertEquals(0, bird.getScore());
        activity.tap(387, 211);
        assertEquals("showLeaderboards", activity.calls.get(activity.calls.size() - 1));
        activity.tap(93, 190);
        activity.advance(0.5f);
        assertTrue(activity.game.isMainScreen());
        assertFalse(activity.calls.contains("updateRoom true"));
    }
}
