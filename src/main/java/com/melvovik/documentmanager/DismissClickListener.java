/*
 * Click handler that dismisses the dialog currently stored in the activity's dialog field.
 */
package com.melvovik.documentmanager;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	DismissClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
	}
	
}
