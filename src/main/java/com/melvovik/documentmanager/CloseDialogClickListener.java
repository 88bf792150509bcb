/*
 * Button listener that dismisses whichever dialog the activity currently holds in its dialog
 * field.
 */
package com.melvovik.documentmanager;

import android.view.View;

class CloseDialogClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	CloseDialogClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
	}

}
