package com.norladex.crazyrabbit;

/**
 * Completes a pending GameSession connect, passing false to finishConnect.
 */
final class ConnectTask implements Runnable {
    final GameSession session;

    ConnectTask(GameSession session) {
        this.session = session;
    }

    @Override
    public final void run() {
        session.finishConnect(false);
    }
}
