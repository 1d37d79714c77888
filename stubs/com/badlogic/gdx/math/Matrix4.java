// Stand-in for libGDX's Matrix4: a projection handed between camera and batch; it holds nothing.
package com.badlogic.gdx.math;

public class Matrix4 {
}
