package com.garvevex.extraforall;

import android.content.DialogInterface;

/**
 * Update button of the daily prompt: opens the store url the apps server gave.
 */
class UpdateListener implements DialogInterface.OnClickListener {

	final UpdateChecker checker;

	UpdateListener(UpdateChecker c) {
		checker = c;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		MenuActionHelper.openUrl(checker.context, checker.playUrl);
	}
}
