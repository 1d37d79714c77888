// Stand-in for libGDX's Audio: sounds are made from existing files but play nothing.
package com.badlogic.gdx;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;

import java.io.IOException;

public class Audio {
    /** Fails like libGDX when the file is missing. */
    public Sound newSound(FileHandle file) {
        try {
            file.read().close();
        } catch (IOException e) {
            throw new com.badlogic.gdx.utils.h("Couldn't load sound " + file, e);
        }
        return new Sound();
    }
}
