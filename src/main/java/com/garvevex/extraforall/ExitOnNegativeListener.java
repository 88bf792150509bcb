/*
 * Dialog listener that finishes the checker's context; that context must be an Activity, or the
 * cast throws ClassCastException.
 */
package com.garvevex.extraforall;

import android.app.Activity;
import android.content.DialogInterface;

class ExitOnNegativeListener implements DialogInterface.OnClickListener{
	
	final UpdateChecker checker;
	
	ExitOnNegativeListener(UpdateChecker c){
		checker=c;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		((Activity) checker.context).finish();
	}

}
