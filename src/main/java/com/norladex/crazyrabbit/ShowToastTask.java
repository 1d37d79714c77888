package com.norladex.crazyrabbit;

import android.widget.Toast;

final class ShowToastTask implements Runnable {
	// Takes Dialogs.toastText when the task is made, so a later showToast call can't replace it.
	private final String text = Dialogs.toastText;

	@Override
	public final void run() {
		Toast.makeText(Dialogs.activity, text, Toast.LENGTH_SHORT).show();
	}
}
