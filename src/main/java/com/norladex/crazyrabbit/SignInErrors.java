/*
 * Turns numeric codes into readable names: the Play services connection error codes 0 to 8, and
 * the result codes that a Play Games screen hands back to an activity. Both methods are static and
 * keep no state, and an unknown code falls back to a text form instead of throwing.
 */
package com.norladex.crazyrabbit;

import android.app.Activity;

/**
 * Names the Play services error codes and the activity results of the Play Games screens.
 */
public final class SignInErrors {

   public static String serviceErrorToString(int errorCode) {
      switch (errorCode) {
         case 0:
            return "SUCCESS";
         case 1:
            return "SERVICE_MISSING";
         case 2:
            return "SERVICE_VERSION_UPDATE_REQUIRED";
         case 3:
            return "SERVICE_DISABLED";
         case 4:
            return "SIGN_IN_REQUIRED";
         case 5:
            return "INVALID_ACCOUNT";
         case 6:
            return "RESOLUTION_REQUIRED";
         case 7:
            return "NETWORK_ERROR";
         case 8:
            return "INTERNAL_ERROR";
         default:
            // Any code outside 0 to 8, negatives included, gets text that embeds the number; 9
            // gives "Unknown error code 9".
            return "Unknown error code " + errorCode;
      }
   }

   public static String activityResultToString(int resultCode) {
      switch (resultCode) {
         case Activity.RESULT_OK:
            return "RESULT_OK";
         case Activity.RESULT_CANCELED:
            return "RESULT_CANCELED";
         // Reading the constant from GameSession keeps this name matched to the value that
         // GameSession checks for.
         case GameSession.RESULT_RECONNECT_REQUIRED:
            return "RESULT_RECONNECT_REQUIRED";
         case 10005:
            return "RESULT_LEFT_ROOM";
         default:
            // Any result not listed comes back as the bare number, so 42 gives "42".
            return String.valueOf(resultCode);
      }
   }
}
