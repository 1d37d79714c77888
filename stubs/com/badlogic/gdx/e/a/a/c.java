// Stand-in for libGDX's DelayAction (obfuscated name c): done once its duration has passed.
package com.badlogic.gdx.e.a.a;

public class c extends TemporalAction {
}
