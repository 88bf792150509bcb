package com.melvovik.documentmanager;

import android.app.ProgressDialog;

/**
 * Waits one second off the UI thread, then hands showing the interstitial to the UI thread.
 */
class DelayedRefreshThread extends Thread {

	final MainActivity activity;
	final ProgressDialog dialog;
	
	DelayedRefreshThread(MainActivity activity, ProgressDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void run() {
		try {
			Thread.sleep(1000);
		} catch(Exception e) { }
		activity.runOnUiThread(new RefreshRunnable(this));
	}
	
}
