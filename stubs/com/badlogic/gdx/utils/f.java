// Stand-in for libGDX's Disposable (obfuscated name f).
package com.badlogic.gdx.utils;

public interface f {
    void dispose();
}
