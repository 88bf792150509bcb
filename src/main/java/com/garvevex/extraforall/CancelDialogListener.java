/*
 * Dialog button listener that cancels the dialog it belongs to, leaving the screen open.
 */
package com.garvevex.extraforall;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener{
	
	final UpdateChecker checker;
	
	CancelDialogListener(UpdateChecker c){
		checker=c;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		arg0.cancel();
	}

}
