/*
 * Holds a service error code and an optional activity result code, with -100 meaning none.
 * toString shows the result code only when it is set, so new SignInFailureReason(4) ends with ")"
 * right after serviceErrorCode.
 */
package com.norladex.crazyrabbit;

public final class SignInFailureReason {
   int errorCode = 0;
   int activityResultCode = -100;

   public SignInFailureReason(int errorCode) {
      this(errorCode, -100);
   }

   public SignInFailureReason(int errorCode, int activityResultCode) {
      this.errorCode = errorCode;
      this.activityResultCode = activityResultCode;
   }

   @Override
   public final String toString() {
      return "SignInFailureReason(serviceErrorCode:" + SignInErrors.serviceErrorToString(errorCode) + (activityResultCode == -100 ? ")" : new StringBuilder(",activityResultCode:").append(SignInErrors.activityResultToString(activityResultCode)).append(")").toString());
   }
}
