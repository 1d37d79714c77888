/*
 * Receives a banner's load result: success or failure.
 */
package com.norladex.star.banner;

public interface LoadListener {
    void onLoaded();
	void onFailed();
}
