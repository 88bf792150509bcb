package com.melvovik.documentmanager;

class RefreshRunnable implements Runnable {

	final DelayedRefreshThread thread;
	
	RefreshRunnable(DelayedRefreshThread thread) {
		this.thread = thread;
	}

	@Override
	public void run() {
		// Shows the interstitial first, then dismisses the progress dialog, so it stays up until the ad is shown.
		thread.activity.interstitialAd.show();
		thread.dialog.dismiss();
	}
	
}
