// Stand-in for libGDX's GdxRuntimeException (obfuscated name h).
package com.badlogic.gdx.utils;

public class h extends RuntimeException {
    public h(String message, Throwable cause) {
        super(message, cause);
    }
}
