/*
 * Exit callback given to SDK.exit that stops the libGDX application, finishes the activity, then
 * kills the app's own process.
 */
package com.norladex.crazyrabbit;

import android.os.Process;

import com.badlogic.gdx.Gdx;
import com.norladex.star.ads.dialog.listener.OnExitListener;

final class ExitHandler implements OnExitListener {
    final MainActivity activity;

    ExitHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onExitEvent() {
        Gdx.app.exit();
        activity.finish();
        Process.killProcess(Process.myPid());
    }
}
