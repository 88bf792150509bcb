/*
 * When the update dialog shows, gives its positive button an UpdateButtonClickListener in place of
 * the default handler, so tapping it no longer dismisses the dialog.
 */
package com.garvevex.extraforall;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

class ButtonBindListener implements DialogInterface.OnShowListener{
	
	final UpdateChecker checker;
	
	ButtonBindListener(UpdateChecker c){
		checker=c;
	}

	@Override
	public void onShow(DialogInterface arg0) {
		Button button_positive = ((AlertDialog) arg0).getButton(AlertDialog.BUTTON_POSITIVE);
		button_positive.setOnClickListener(
				new UpdateButtonClickListener(this));
		
	}

}
