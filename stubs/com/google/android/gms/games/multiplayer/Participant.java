// Stand-in for a Play Games room participant (plain stand-in): its id, status and connection.
package com.google.android.gms.games.multiplayer;

public class Participant {
    /** Status of a participant who has joined the room. */
    public static final int STATUS_JOINED = 2;

    private final String participantId;
    private final String playerId;

    public Participant(String participantId, String playerId) {
        this.participantId = participantId;
        this.playerId = playerId;
    }

    /** The participant id. */
    public String i() {
        return participantId;
    }

    /** The participant's status. */
    public int b() {
        return STATUS_JOINED;
    }

    /** Whether the participant is connected to the room. */
    public boolean e() {
        return true;
    }

    /** The player behind the participant. */
    public String playerId() {
        return playerId;
    }
}
