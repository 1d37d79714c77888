/*
 * Runs a two-player real-time room through Play Games services, with this one object registered as
 * every room listener through buildRoomConfig. A room is requested either by createRoom
 * (automatch) or by a player-selection activity result. The callback that reports room creation
 * then opens the waiting-room activity, and an OK result from that activity hands the participant
 * list to the bridge's startMatch. c(Room) stores the room id, participant list and local
 * participant id, which sendToPeers, leaveRoom and the waiting-room handling read later. Incoming
 * messages are parsed as '/'-separated text and forwarded to the bridge's updatePlayer.
 */
package com.norladex.crazyrabbit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import com.badlogic.gdx.utils.a_2;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.Room;

import java.util.ArrayList;

public final class MultiplayerRoomListener implements com.google.android.gms.games.multiplayer.realtime.b,
		com.google.android.gms.games.multiplayer.realtime.e, com.google.android.gms.games.multiplayer.realtime.i,
		com.google.android.gms.games.multiplayer.realtime.j {

	/**
	 * Request codes that onActivityResult uses to tell the player-selection result from the
	 * waiting-room result.
	 */
	private static final int RC_SELECT_PLAYERS = 10000;
	private static final int RC_WAITING_ROOM = 10002;

	/**
	 * Stays null until c(Room) fills it, and sendToPeers sends nothing while it is null.
	 */
	private ArrayList<Participant> participants = null;
	private String roomId;
	/**
	 * Set true only when the waiting room returns OK, and reset to false by createRoom.
	 */
	boolean matchStarted = false;
	private Room room;
	private boolean leavingRoom = false;
	private String myParticipantId;
	
	/**
	 * Receives startMatch when the match begins and updatePlayer for each parsed position group.
	 */
	private PlatformBridge positionListener;
	private GameSession session;
	private Activity activity;
	
	public MultiplayerRoomListener(Activity activity, GameSession session,
			PlatformBridge bridge) {

		this.activity = activity;
		this.session = session;
		this.positionListener = bridge;
	}

	/**
	 * The casts pick which overload of a() gets this object, because the class implements several
	 * listener interfaces and an uncast this would match more than one.
	 */
	private com.google.android.gms.games.multiplayer.realtime.g buildRoomConfig() {
		return com.google.android.gms.games.multiplayer.realtime.f.a(this)
				.a((com.google.android.gms.games.multiplayer.realtime.b) this)
				.a((com.google.android.gms.games.multiplayer.realtime.i) this);
	}

	@Override
	public void a() {
		System.out.println("onRoomConnecting");

	}

	/**
	 * Shows the status code in a toast, and on any nonzero status releases the keep-screen-on flag
	 * set when the room was requested.
	 */
	@Override
	public void a(int statusCode) {
		Toast.makeText(activity, "room connect: " + statusCode, Toast.LENGTH_LONG).show();
		if (statusCode != 0) {
			activity.getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}

	/**
	 * Handles only RC_WAITING_ROOM and RC_SELECT_PLAYERS; results with any other request code are
	 * ignored.
	 */
	public void onActivityResult(int request, int response, Intent data) {
		if (request == RC_WAITING_ROOM) {
			if (response == Activity.RESULT_OK) {
				// The local id is passed to a() first, then i() of every other participant, so
				// startMatch gets the local player at the front.
				a_2 participantIds = new a_2();
				participantIds.a(myParticipantId);
				for (Participant p : participants) {
					if (!p.i().equals(myParticipantId)) {
						participantIds.a(p.i());
					}
				}
				positionListener.startMatch(participantIds);
				matchStarted = true;
			} else if (response == Activity.RESULT_CANCELED) {
				// user canceled
				if (session.getApiClient().d()) {
                    // On cancel, the room is left only when d() on the api client returns true;
                    // otherwise the screen flag stays set.
                    com.google.android.gms.games.c.k.a(
                            session.getApiClient(), this, roomId);
                    activity.getWindow().clearFlags(
                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

				}
			} else if (response == 10005) {
				// room was already made invalid

                com.google.android.gms.games.c.k.a(session.getApiClient(), this, roomId);
                // Result code 10005 leaves the room and releases the screen flag without the d()
                // check used for a cancel.
                activity.getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

			}
		}

		if (request == RC_SELECT_PLAYERS
				&& response == Activity.RESULT_OK) {
			final Bundle extras = data.getExtras();
			final ArrayList<String> invitees = data
					.getStringArrayListExtra("players");
			final int minAutomatchingPlayers = data.getIntExtra(
					"min_automatch_players", 0);
			final int maxAutomatchingPlayers = data.getIntExtra(
					"max_automatch_players", 0);
			Bundle autoMatchCriteria = null;
			// Automatch criteria are added only when the minimum is above zero. For example, min 1
			// and max 3 adds criteria alongside the invitees, while min 0 creates the room from
			// invitees alone.
			if (minAutomatchingPlayers > 0) {
				autoMatchCriteria = com.google.android.gms.games.multiplayer.realtime.f.a(
						minAutomatchingPlayers, maxAutomatchingPlayers, 0L);
			} else {
				autoMatchCriteria = null;
			}

			com.google.android.gms.games.multiplayer.realtime.g configBuilder =
                    buildRoomConfig();
			// set the invitees
			configBuilder.a(invitees);
			// set the minimum and maximum players
			if (autoMatchCriteria != null) {
				configBuilder.a(autoMatchCriteria);
			}
			com.google.android.gms.games.multiplayer.realtime.f config = configBuilder.a();
			// create room:
			com.google.android.gms.games.c.k.a(session.getApiClient(), config);
			// Keeps the screen on from the room request until an error, cancel or c(Room) clears
			// the flag.
			activity.getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		}

	}

	/**
	 * Status 2 triggers reconnect. Each 7000 or 7007 status increments createRetryCount, so a
	 * first 7000 makes it 1 and a later 7007 makes it 2, which resets the connection and sets it
	 * back to 0. Any nonzero status then ends in a toast, and only status 0 opens the waiting room
	 * with a minimum of 2.
	 */
	@Override
	public void a(int statusCode, Room room) {
		Dialogs.dismissProgress();
		if (statusCode == 2)
			session.reconnect();

        if (statusCode == 7007
                || statusCode == 7000) {
            createRetryCount++;
            if (createRetryCount >= 2) {
                session.resetConnection();
                createRetryCount = 0;
            }
        }
		if (statusCode != 0) {
			activity.getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

			Dialogs.showToast("room create error:"
					+ statusCode);
			return;
		}

		// save room ID so we can leave cleanly before the game starts.
		roomId = room.b();
		this.room = room;
		int minimumPlayers = 2;

		// show the waiting room UI
        Intent intent = com.google.android.gms.games.c.k.a(
                session.getApiClient(), room, minimumPlayers);
        activity.startActivityForResult(intent, RC_WAITING_ROOM);

	}


	/**
	 * For example, "1/10.5/20/0.3/7" gives pointCount 1. At i=0, 0<4 and 4<5 both hold, so x=10.5,
	 * y=20, rotation=0.3 and score=7 are passed with msg.a(). A group with a bad number is printed
	 * and skipped, and a non-numeric count drops the whole message.
	 */
	@Override
	public void a(RealTimeMessage msg) {
		byte[] data = msg.b();
		if (data == null)
			return;
		String text = new String(data, 0, data.length);
		// fields are separated by '/', the first one holds the count
		final String[] result = text.split("/");
		if (result.length > 0) {
			int pointCount;
			try {
				pointCount = Integer.valueOf(result[0]);
			} catch (NumberFormatException nfe) {
				return;
			}
			float x,y,rotation;
			int score;
			// Each group is read as x, y, rotation, score starting at result[i + 1]. The i + 4 bound
			// keeps every index inside the array, so a short message ends the loop instead of
			// throwing.
			for (int i = 0; i < pointCount * 4 && i + 4 < result.length; i=i+4) {
				try{
					x = Float.valueOf(result[i + 1]);
					y = Float.valueOf(result[i + 2]);
					rotation = Float.valueOf(result[i + 3]);
					score = Integer.valueOf(result[i + 4]);
					positionListener.updatePlayer(msg.a(),x ,y ,rotation ,score);
				}catch (NumberFormatException nfe) {
					System.out.println(msg.b());
				}
				
			}
			
		}
	}

	@Override
	public void a(Room room) {
		if (matchStarted) {

		}
	}

	/**
	 * Sends only to participants other than the local one whose b() equals STATUS_JOINED. Reliable
	 * sends use the overload that takes this object. Unreliable sends return a code, and any
	 * nonzero code is printed.
	 */
	public void sendToPeers(String message, boolean reliable) {
		if (participants != null) {
			byte[] finalMessage = message.getBytes();
			for (Participant p : participants) {
				if (!p.i().equals(myParticipantId)) {
					if (p.b() != Participant.STATUS_JOINED) {
						continue;
					}
					if (reliable) {
                        com.google.android.gms.games.c.k.a(
                                session.getApiClient(), this, finalMessage, roomId, p.i());
					} else {
						// send unreliable message
						int errCode = com.google.android.gms.games.c.k.a(
                                session.getApiClient(), finalMessage, roomId, p.i());
						if (errCode != 0) {
							System.out.println(errCode);

						}
					}
				}
			}
		}
	}

	/**
	 * Does nothing until a room id is known and d() is true. The progress dialog shown here is
	 * dismissed in c().
	 */
	public void leaveRoom(boolean bByMySelf) {
		leavingRoom = bByMySelf;
		if (roomId != null && session.getApiClient().d()) {
			Dialogs.showProgress(activity,
					"leaving room...");
            com.google.android.gms.games.c.k.a(
                    session.getApiClient(), this, roomId);
		}

	}


	@Override
	public void b() {
		System.out.println("onRoomAutoMatching");
	}

	@Override
	public void b(int statusCode, Room room) {
		if (statusCode != 0) {
			activity.getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			return;
		}
        Intent intent = com.google.android.gms.games.c.k.a(
                session.getApiClient(), room, Integer.MAX_VALUE);
		activity.startActivityForResult(intent, RC_WAITING_ROOM);

	}

	@Override
	public void d(Room room) {
		if (!matchStarted) {
			int count = 0;
			for (Participant p : room.j()) {
				if (p.e())
					count++;
			}
		}

	}

	/**
	 * Counts 7000 and 7007 statuses since the last reset; a successful create does not clear it.
	 */
	int createRetryCount = 0;
	
	/**
	 * Dismisses the progress dialog from leaveRoom or createRoom and clears leavingRoom.
	 */
	@Override
	public void c() {
		Dialogs.dismissProgress();

		leavingRoom = false;
	}

	@Override
	public void b(Room room) {
		if (matchStarted) {
		}

	}

	@Override
	public void e(Room room) {
		if (matchStarted) {
		}

	}

	/**
	 * Records the values the rest of the class needs: the local participant id, looked up from the
	 * player id given by c.m.a, the participant list and the room id.
	 */
	@Override
	public void c(Room room) {
		if (room != null) {
			activity.getWindow().clearFlags(
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		}
		String playerId = com.google.android.gms.games.c.m.a(session.getApiClient());
		myParticipantId = room.a(playerId);
		participants = room.j();
		roomId = room.b();
	}

	/**
	 * Asks for exactly one automatched opponent with no invitees. The progress dialog shown here
	 * is dismissed in a(int, Room).
	 */
	public void createRoom() {
		matchStarted = false;
		// update screen state
		Dialogs.showProgress(activity, "create room...");

		// minimum of players other than the host
		int minimumPlayers = 1;
		// maximum of player other than the host
		int maximumPlayers = 1;
		Bundle autoMatchCriteria = com.google.android.gms.games.multiplayer.realtime.f.a(
				minimumPlayers, maximumPlayers, 0L);

		com.google.android.gms.games.multiplayer.realtime.g configBuilder =
                buildRoomConfig();
		configBuilder.a(autoMatchCriteria);

		com.google.android.gms.games.multiplayer.realtime.f config = configBuilder.a();

		com.google.android.gms.games.c.k.a(
				session.getApiClient(), config);
	}
}
