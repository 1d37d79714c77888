// Stand-in for libGDX's AndroidApplicationConfiguration: settings that nothing reads here.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
    public boolean useGL20;
}
