package com.garvevex.extraforall;

import android.content.DialogInterface;

/**
 * Re-install button: opens the app's store page, then closes the permission screen.
 */
class ReinstallListener implements DialogInterface.OnClickListener {

	final RunTimePermissionCheck rtpCheck;

	ReinstallListener(RunTimePermissionCheck p) {
		this.rtpCheck = p;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		MenuActionHelper.openStorePage(rtpCheck, rtpCheck.getPackageName());
		rtpCheck.finish();
	}
}
