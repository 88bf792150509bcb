/*
 * Dialog button listener that closes the RunTimePermissionCheck screen it was created with,
 * whichever button was pressed.
 */
package com.garvevex.extraforall;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener{
	
	final RunTimePermissionCheck rtpCheck;
	
	ExitDialogListener(RunTimePermissionCheck p){
		this.rtpCheck=p;
		
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		rtpCheck.finish();
		
	}

}
