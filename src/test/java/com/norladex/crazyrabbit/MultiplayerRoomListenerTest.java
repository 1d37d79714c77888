/*
 * Tests MultiplayerRoomListener against a GameSession signed in on a plain Activity. A
 * PlatformBridge records what the listener passes up: player names from startMatch go into
 * players, and each updatePlayer call goes into moves as one line. Each test builds a room through
 * createRoom(), which idles the main looper so the room callbacks run, then uses the client's
 * room. The room's sent list holds outgoing bytes, and its receive method feeds peer messages back
 * in. Toasts, started activities and dialogs show how the listener handles create errors, join
 * errors, waiting-room results and leaving.
 */
package com.norladex.crazyrabbit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.badlogic.gdx.utils.a_2;
import com.google.android.gms.common.api.d;
import com.google.android.gms.games.multiplayer.realtime.Room;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The room rules: the message format between peers and the handling of each room status. */
@RunWith(RobolectricTestRunner.class)
public class MultiplayerRoomListenerTest {
    /**
     * Filled by startMatch in the order given; the test expects the local player first.
     */
    private final List<String> players = new ArrayList<>();
    /**
     * Each entry joins id, x, y, rotation and score with spaces, so the Floats print in Java's
     * default form, 1.5 rather than 1.500000.
     */
    private final List<String> moves = new ArrayList<>();
    private Activity activity;
    private GameSession session;
    private MultiplayerRoomListener rooms;

    @Before
    public void signIn() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        session = new GameSession(activity, 1);
        session.signIn();
        // Runs the sign-in work posted to the main looper before the listener is built on this
        // session.
        idle();
        rooms = new MultiplayerRoomListener(activity, session, new PlatformBridge() {
            @Override
            public void startMatch(a_2 names) {
                for (int i = 0; i < names.b; i++) {
                    players.add((String) names.a(i));
                }
            }

            @Override
            public void updatePlayer(String id, Float x, Float y, Float rot, int score) {
                moves.add(id + " " + x + " " + y + " " + rot + " " + score);
            }
        });
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Room createRoom() {
        rooms.createRoom();
        // Lets the room callbacks run, so the returned room is the one the client now holds, or
        // null if none was made.
        idle();
        return session.getApiClient().room;
    }

    @Test
    public void peersExchangeACountThenFourFieldsAPoint() {
        Room room = createRoom();
        rooms.sendToPeers("1/2.500000/3.000000/-90.000000/4/", false);
        // Only the other participant gets it.
        assertEquals(1, room.sent.size());
        // The bytes sent are exactly the string passed, with nothing added.
        assertEquals("1/2.500000/3.000000/-90.000000/4/", new String(room.sent.get(0)));

        // One point a message, as the game sends it.
        room.receive("1/1.500000/2.000000/3.000000/4/".getBytes());
        // Two points: four fields each.
        room.receive("2/1.0/2.0/3.0/4/5.0/6.0/7.0/8/".getBytes());
        // A count that is no number, and a point cut short, are dropped.
        room.receive("x/1.0/2.0/3.0/4/".getBytes());
        room.receive("1/1.0/2.0/".getBytes());
        idle();
        // The first message gives one line; the count of 2 gives two lines from eight fields; the
        // non-numeric count and the point cut short add none; every line carries the peer's id
        // p_2.
        assertEquals(Arrays.asList("p_2 1.5 2.0 3.0 4", "p_2 1.0 2.0 3.0 4", "p_2 5.0 6.0 7.0 8"), moves);
    }

    @Test
    public void createErrorsToastAndReconnectOrAfterTwoRetriesResetTheClientAndJoinErrorsStop() {
        // Stopping the session first makes createRoom fail, which drives the error path below.
        session.onStop();
        createRoom();
        // Status 2 (reconnect required) reconnects the client and still reports the error.
        assertEquals("room create error:2", ShadowToast.getTextOfLatestToast());
        assertTrue(session.getApiClient().d());
        // A failed create starts no waiting room.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        d client = session.getApiClient();
        // The client object survives 7000 but is replaced after 7007; assertSame and assertNotSame
        // compare identity, not connection state.
        rooms.a(7000, null);
        assertSame(client, session.getApiClient());
        rooms.a(7007, null);
        assertNotSame(client, session.getApiClient());
        // Runs the replacement client's posted work before it is checked.
        idle();
        assertTrue(session.getApiClient().d());
        rooms.a(7000, null);
        // The toast carries the status code after the colon.
        assertEquals("room create error:7000", ShadowToast.getTextOfLatestToast());
        // A failed join opens no waiting room either.
        rooms.b(7000, null);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void theWaitingRoomsCancelLeavesAndItsOkStartsTheMatchLocalPlayerFirst() {
        createRoom();
        IntentForResult waiting = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(10002, waiting.requestCode);
        // A successful connect shows status 0 in the toast.
        assertEquals("room connect: 0", ShadowToast.getTextOfLatestToast());
        // Called directly, the same way the activity forwards results; cancel leaves the room and
        // starts no match.
        rooms.onActivityResult(10002, Activity.RESULT_CANCELED, null);
        idle();
        assertNull(session.getApiClient().room);
        assertTrue(players.isEmpty());

        createRoom();
        rooms.onActivityResult(10002, Activity.RESULT_OK, null);
        // OK passes the local player p_1 before the peer p_2.
        assertEquals(Arrays.asList("p_1", "p_2"), players);
    }

    @Test
    public void leavingShowsProgressUntilTheRoomIsLeft() {
        createRoom();
        rooms.leaveRoom(true);
        // leaveRoom(true) shows the progress dialog at once, before the looper runs.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Idling delivers the room-left callback, which closes the progress dialog.
        idle();
        assertFalse(progress.isShowing());
        assertNull(session.getApiClient().room);
    }
}
