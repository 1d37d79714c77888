// Stand-in for libGDX's Preferences, backed by Android SharedPreferences of the same name.
package com.badlogic.gdx;

import android.content.SharedPreferences;

public class Preferences {
    private final SharedPreferences shared;
    private SharedPreferences.Editor editor;

    public Preferences(SharedPreferences shared) {
        this.shared = shared;
    }

    public void putLong(String key, long value) {
        if (editor == null) {
            editor = shared.edit();
        }
        editor.putLong(key, value);
    }

    public long getLong(String key, long defValue) {
        return shared.getLong(key, defValue);
    }

    /** Writes what was put since the last flush. */
    public void flush() {
        if (editor != null) {
            editor.commit();
            editor = null;
        }
    }
}
