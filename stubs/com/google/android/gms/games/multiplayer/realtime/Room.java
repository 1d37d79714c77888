// Stand-in for a Play Games real-time room (plain stand-in): the local player and one automatched
// participant. It keeps what is sent to it, and receive() hands a message from the other
// participant to the room's message listener on the main looper.
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;
import java.util.List;

public class Room {
    private final String roomId;
    private final ArrayList<Participant> participants = new ArrayList<Participant>();
    private final f config;
    /** What the local player sent, in order. */
    public final List<byte[]> sent = new ArrayList<byte[]>();

    public Room(String roomId, String playerId, f config) {
        this.roomId = roomId;
        this.config = config;
        participants.add(new Participant("p_1", playerId));
        participants.add(new Participant("p_2", "player_2"));
    }

    /** The room id. */
    public String b() {
        return roomId;
    }

    /** The participants. */
    public ArrayList<Participant> j() {
        return new ArrayList<Participant>(participants);
    }

    /** The participant id of a player in this room, or null. */
    public String a(String playerId) {
        for (Participant p : participants) {
            if (p.playerId().equals(playerId)) {
                return p.i();
            }
        }
        return null;
    }

    /** A message from the other participant reaches the message listener. */
    public void receive(final byte[] data) {
        final RealTimeMessage message = new RealTimeMessage(participants.get(1).i(), data);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (config.messages != null) {
                    config.messages.a(message);
                }
            }
        });
    }
}
