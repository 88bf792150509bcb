package com.garvevex.extraforall;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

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
		checker.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(checker.playUrl)));
	}
}
