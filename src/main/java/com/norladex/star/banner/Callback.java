/*
 * A single no-argument, no-result method that code can hand over and invoke later.
 */
package com.norladex.star.banner;

public interface Callback {
	void call();
}
