// Stand-in for libGDX's AsyncTask (obfuscated name d): the work that the executor a runs.
package com.badlogic.gdx.utils.a;

public interface d {
    Object call() throws Exception;
}
