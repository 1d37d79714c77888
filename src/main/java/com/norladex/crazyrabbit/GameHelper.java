/*
 * Owns one GameSession and remembers whether the player was signed in, so the next launch can
 * connect on start. The constructor creates the session, loads the WAS_SIGNED_IN flag from the
 * GOOGLE_PLAY preferences into connectOnStart, and registers itself as the session's listener.
 * onSignIn and onSignOut then rewrite that flag. The other methods forward lifecycle calls,
 * activity results and connect requests to the session.
 */
package com.norladex.crazyrabbit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public final class GameHelper implements SignInListener {
   private Activity activity;
   protected GameSession gamesClient;
   protected int clientFlags = 1;
   protected String logTag = "BaseGameActivity";
   protected boolean autoSignIn = true;
   SharedPreferences prefs;

   public GameHelper(Activity activity) {
      this.activity = activity;
      // gamesClient is always null here, so the session and prefs are always set up before
      // setListener runs.
      if (gamesClient == null) {
         ensureGamesClient();
      }
      gamesClient.setListener(this);
   }

   public final GameSession ensureGamesClient() {
      if (gamesClient == null) {
         gamesClient = new GameSession(activity, clientFlags);
         prefs = activity.getSharedPreferences("GOOGLE_PLAY", Context.MODE_PRIVATE);
         boolean wasSignedIn = prefs.getBoolean("WAS_SIGNED_IN", false);
         gamesClient.debugLog("Forcing mConnectOnStart=" + wasSignedIn);
         gamesClient.connectOnStart = wasSignedIn;
      }
      return gamesClient;
   }

   protected final void handleActivityResult(int requestCode, int responseCode, Intent intent) {
      gamesClient.onActivityResult(requestCode, responseCode);
   }

   protected final void startSignIn() {
      gamesClient.onStart(activity);
   }

   protected final void disconnect() {
      gamesClient.onStop();
   }

   protected final com.google.android.gms.common.api.d getApiClient() {
      return gamesClient.getApiClient();
   }

   protected final boolean isConnected() {
      // Returns false without calling d() when no api client exists yet.
      return gamesClient.apiClient != null && gamesClient.apiClient.d();
   }

   protected final void connect() {
      gamesClient.signIn();
   }

   @Override
   public final void onSignOut() {
      // commit writes synchronously, so the flag is stored before the call returns.
      prefs.edit().putBoolean("WAS_SIGNED_IN", false).commit();
   }

   @Override
   public final void onSignIn() {
      prefs.edit().putBoolean("WAS_SIGNED_IN", true).commit();
   }
}
