// Stand-in for the Play Games room config builder (obfuscated name g).
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Listeners are set on the config, but invitees and automatch criteria are dropped, unlike the
 * Play Games builder, which keeps them.
 */
public final class g {
    private final f config;

    g(f config) {
        this.config = config;
    }

    public g a(b listener) {
        config.messages = listener;
        return this;
    }

    public g a(i listener) {
        config.status = listener;
        return this;
    }

    public g a(ArrayList<String> invitees) {
        return this;
    }

    public g a(Bundle automatchCriteria) {
        return this;
    }

    public f a() {
        return config;
    }
}
