// Stand-in for the InMobi SDK's entry point: initialising does nothing.
package com.inmobi.commons;

import android.app.Activity;

public class InMobi {
    public static void initialize(Activity activity, String appId) {
    }
}
