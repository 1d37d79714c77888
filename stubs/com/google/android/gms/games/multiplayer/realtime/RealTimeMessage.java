// Stand-in for a Play Games real-time message (plain stand-in): the sender and the bytes.
package com.google.android.gms.games.multiplayer.realtime;

public class RealTimeMessage {
    private final String senderParticipantId;
    private final byte[] data;

    public RealTimeMessage(String senderParticipantId, byte[] data) {
        this.senderParticipantId = senderParticipantId;
        this.data = data;
    }

    /** The sender's participant id. */
    public String a() {
        return senderParticipantId;
    }

    /** The message bytes. */
    public byte[] b() {
        return data;
    }
}
