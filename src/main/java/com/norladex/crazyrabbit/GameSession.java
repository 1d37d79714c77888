package com.norladex.crazyrabbit;

import android.app.Activity;
import android.util.Log;

/**
 * The Play Games session of one activity. It connects on start when the player was signed in
 * last time (connectOnStart), signs in when the player asks, reconnects or resets the client when
 * a room asks, and disconnects on stop. The SignInListener hears of each sign-in and sign-out.
 */
public final class GameSession {
   /** A Play Games screen returns this when the player signed out there. */
   static final int RESULT_RECONNECT_REQUIRED = 10001;

   private final Activity activity;
   protected com.google.android.gms.common.api.d apiClient;
   boolean connectOnStart = true;
   private SignInListener listener;

   public GameSession(Activity activity, int clientFlags) {
      this.activity = activity;
      apiClient = new com.google.android.gms.common.api.d(activity);
   }

   public final void setListener(SignInListener listener) {
      this.listener = listener;
   }

   public final void debugLog(String message) {
      Log.d("GameSession", message);
   }

   public final com.google.android.gms.common.api.d getApiClient() {
      return apiClient;
   }

   public final void onStart(Activity activity) {
      if (connectOnStart) {
         connect();
      }
   }

   public final void onStop() {
      apiClient.disconnect();
   }

   /** Sign-in asked for by the player; later starts connect on their own. */
   public final void signIn() {
      connectOnStart = true;
      connect();
   }

   public final void reconnect() {
      apiClient.disconnect();
      connect();
   }

   /** Replaces the client with a new one and connects that. */
   public final void resetConnection() {
      apiClient.disconnect();
      apiClient = new com.google.android.gms.common.api.d(activity);
      connect();
   }

   /** Ends a pending connect: signed in, or signed out when it failed. */
   public final void finishConnect(boolean failed) {
      debugLog(failed ? "signed out" : "signed in");
      if (listener != null) {
         if (failed) {
            listener.onSignOut();
         } else {
            listener.onSignIn();
         }
      }
   }

   /** Every activity result comes here; only a sign-out in a Play Games screen concerns it. */
   public final void onActivityResult(int requestCode, int responseCode) {
      if (responseCode == RESULT_RECONNECT_REQUIRED) {
         debugLog(new SignInFailureReason(4, responseCode).toString());
         connectOnStart = false;
         apiClient.disconnect();
         finishConnect(true);
      }
   }

   private void connect() {
      if (!apiClient.d()) {
         apiClient.connect(new ConnectTask(this));
      }
   }
}
