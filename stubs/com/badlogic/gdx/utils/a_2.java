// Stand-in for libGDX's Array under its obfuscated name (renamed from a, which is also a package).
package com.badlogic.gdx.utils;

public class a_2 extends Array {
}
