/*
 * Runnable that, when run, calls finishConnect(false) on the session it was given.
 */
package com.norladex.crazyrabbit;

final class ConnectTask implements Runnable {
    final GameSession client;

    ConnectTask(GameSession session) {
        client = session;
    }

    @Override
    public final void run() {
        client.finishConnect(false);
    }
}
