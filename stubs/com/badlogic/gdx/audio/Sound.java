// Stand-in for libGDX's Sound: plays nothing.
package com.badlogic.gdx.audio;

public class Sound {
    public long play() {
        return 0;
    }

    public long play(float volume) {
        return 0;
    }
}
