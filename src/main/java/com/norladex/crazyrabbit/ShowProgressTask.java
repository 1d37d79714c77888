package com.norladex.crazyrabbit;

import android.app.ProgressDialog;

final class ShowProgressTask implements Runnable {

    @Override
    public final void run() {
		// Runs on the UI thread and stores the dialog so dismissProgress can close it.
		ProgressDialog dialog = ProgressDialog.show(Dialogs.activity, null,
                Dialogs.message);
        
        Dialogs.progressDialog = dialog;
    }
}
