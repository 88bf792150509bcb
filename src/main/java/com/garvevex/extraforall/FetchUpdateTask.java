package com.garvevex.extraforall;

import android.os.AsyncTask;

/**
 * Asks the apps server for update facts, then for the other apps, off the UI thread.
 */
class FetchUpdateTask extends AsyncTask<Object, Void, Void> {

	final AppUpdateChecker checker;

	FetchUpdateTask(AppUpdateChecker checker) {
		this.checker = checker;
	}

	@Override
	protected Void doInBackground(Object... args) {
		checker.checkForUpdate();
		checker.checkForMoreApps();
		return null;
	}
}
