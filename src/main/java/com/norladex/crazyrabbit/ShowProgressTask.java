/*
 * Reads Dialogs.activity and message when run, and keeps the shown dialog for dismissProgress.
 */
package com.norladex.crazyrabbit;

import android.app.ProgressDialog;

final class ShowProgressTask implements Runnable {

    @Override
    public final void run() {
		Dialogs.progressDialog = ProgressDialog.show(Dialogs.activity, null,
                Dialogs.message);
    }
}
