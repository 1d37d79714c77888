// Stand-in for libGDX's Gdx: the engine's statics, set by AndroidApplication.initializeForView.
// The game reads them under the obfuscated names (a, b, d, g) and the real ones (app, input, audio, files).
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GLCommon;

public final class Gdx {
    public static Application a;
    public static Application app;
    public static Graphics b;
    public static Audio audio;
    public static Input d;
    public static Input input;
    public static Files files;
    public static GLCommon g;
}
