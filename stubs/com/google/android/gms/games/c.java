// Stand-in for the Play Games entry points (obfuscated name c): h the leaderboards, k real-time
// multiplayer, m the players. A plain stand-in: the client keeps what a server would keep, the
// Play Games screens are Intents to start for a result, and room events come on the main looper.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.d;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.f;
import com.google.android.gms.games.multiplayer.realtime.j;

public final class c {

    /** Leaderboards. */
    public static final class h {
        /** Submits a score; the leaderboard keeps the best one. */
        public static void a(d client, String leaderboardId, long score) {
            Long best = client.scores.get(leaderboardId);
            if (best == null || score > best.longValue()) {
                client.scores.put(leaderboardId, Long.valueOf(score));
            }
        }

        /** The all-leaderboards screen, carrying each leaderboard's kept score. */
        public static Intent a(d client) {
            Intent intent = new Intent("com.google.android.gms.games.LEADERBOARDS");
            for (String id : client.scores.keySet()) {
                intent.putExtra(id, client.scores.get(id).longValue());
            }
            return intent;
        }
    }

    /** Real-time multiplayer. */
    public static final class k {
        /**
         * Creates an automatched room. A connected client gets it with the local player and one
         * other participant: created, connected to the room, room connected. Without a connection
         * the creation fails with status 2 (reconnect required).
         */
        public static void a(final d client, final f config) {
            if (!client.d()) {
                client.post(new Runnable() {
                    @Override
                    public void run() {
                        config.update.a(2, null);
                    }
                });
                return;
            }
            final Room room = new Room("room_" + System.identityHashCode(config), client.playerId, config);
            client.room = room;
            client.post(new Runnable() {
                @Override
                public void run() {
                    config.update.a(0, room);
                    if (config.status != null) {
                        config.status.c(room);
                    }
                    config.update.a(0);
                }
            });
        }

        /** The waiting-room screen for a room. */
        public static Intent a(d client, Room room, int minParticipants) {
            return new Intent("com.google.android.gms.games.WAITING_ROOM")
                    .putExtra("room", room.b()).putExtra("min_participants", minParticipants);
        }

        /** Leaves a room; the listener hears that it was left. */
        public static void a(final d client, final com.google.android.gms.games.multiplayer.realtime.e listener,
                String roomId) {
            if (client.room != null && client.room.b().equals(roomId)) {
                client.room = null;
            }
            client.post(new Runnable() {
                @Override
                public void run() {
                    listener.c();
                }
            });
        }

        /** Sends reliably to one participant; the room keeps what was sent. */
        public static void a(d client, j listener, byte[] data, String roomId, String participantId) {
            a(client, data, roomId, participantId);
        }

        /** Sends unreliably to one participant; 0 when the room keeps it, else an error code. */
        public static int a(d client, byte[] data, String roomId, String participantId) {
            Room room = client.room;
            if (room == null || !room.b().equals(roomId)) {
                return 7000;
            }
            room.sent.add(data);
            return 0;
        }
    }

    /** Players. */
    public static final class m {
        /** The current player's id. */
        public static String a(d client) {
            return client.playerId;
        }
    }
}
