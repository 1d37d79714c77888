/*
 * Sign-in state callbacks, which GameHelper implements to store WAS_SIGNED_IN.
 */
package com.norladex.crazyrabbit;

public interface SignInListener {

    void onSignOut();

    void onSignIn();
}
