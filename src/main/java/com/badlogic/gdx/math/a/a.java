/*
 * Holds two G values, a set from origin and b set from direction with c() then applied to b, and
 * prints them as "ray [a:b]".
 */
package com.badlogic.gdx.math.a;

import com.badlogic.gdx.math.G;

import java.io.Serializable;

public final class a implements Serializable {
	static G c = new G();
	public final G a = new G();
	public final G b = new G();

	public a (G origin, G direction) {
		this.a.a(origin);
		this.b.a(direction).c();
	}

	@Override
	public final String toString() {
		return "ray [" + this.a + ":" + this.b + "]";
	}
}
