/*
 * Static helpers that show a progress dialog or a toast on the UI thread of the last activity
 * passed to showProgress, and dismiss that dialog.
 */
package com.norladex.crazyrabbit;

import android.app.Activity;
import android.app.ProgressDialog;

public final class Dialogs {
   static Activity activity = null;
   static ProgressDialog progressDialog = null;
   static String message = null;

   static String toastText = null;

   /**
    * Stores the activity and message in the static fields that ShowProgressTask reads later when
    * it runs on the UI thread.
    */
   public final static void showProgress(Activity activity, String message) {
      Dialogs.activity = activity;
      Dialogs.message = message;
      activity.runOnUiThread(new ShowProgressTask());
   }

   public final static void showToast(String text) {
      // Relies on activity having been set by an earlier showProgress call.
      toastText = text;
      activity.runOnUiThread(new ShowToastTask());
   }

   public final static void dismissProgress() {
      if (progressDialog != null) {
         progressDialog.dismiss();
         progressDialog = null;
      }
   }
}
