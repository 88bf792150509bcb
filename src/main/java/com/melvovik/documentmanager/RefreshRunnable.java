package com.melvovik.documentmanager;

class RefreshRunnable implements Runnable {

	final DelayedRefreshThread thread;
	
	RefreshRunnable(DelayedRefreshThread thread) {
		this.thread = thread;
	}

	@Override
	public void run() {
		// Refreshes first, then dismisses the progress dialog, so it stays up until loading ends.
		thread.activity.interstitialAd.b();
		thread.dialog.dismiss();
	}
	
}
