package com.norladex.crazyrabbit;

import android.widget.Toast;

final class ShowToastTask implements Runnable {

	@Override
	public final void run() {
		// Reads Dialogs.toastText only when it runs, so a later showToast call may replace the
		// text first.
		Toast.makeText(Dialogs.activity, Dialogs.toastText, Toast.LENGTH_SHORT).show();
	}
}
