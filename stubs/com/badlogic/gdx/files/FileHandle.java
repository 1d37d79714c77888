// Stand-in for libGDX's FileHandle: an internal file read from the app's assets.
package com.badlogic.gdx.files;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads only from Android assets, while libGDX's FileHandle also handles other file types.
 */
public class FileHandle {
    private final AssetManager assets;
    private final String path;

    public FileHandle(AssetManager assets, String path) {
        this.assets = assets;
        this.path = path;
    }

    public InputStream read() {
        try {
            return assets.open(path);
        } catch (IOException e) {
            throw new com.badlogic.gdx.utils.h("Error reading file: " + path, e);
        }
    }

    @Override
    public String toString() {
        return path;
    }
}
