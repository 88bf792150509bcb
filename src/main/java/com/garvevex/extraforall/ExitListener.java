/*
 * Dialog click listener that calls finish() on its RunTimePermissionCheck, ignoring which button
 * or dialog fired it.
 */
package com.garvevex.extraforall;

import android.content.DialogInterface;

class ExitListener implements DialogInterface.OnClickListener{
	
	final RunTimePermissionCheck rtpCheck;
	
	ExitListener(RunTimePermissionCheck p){
		this.rtpCheck=p;
		
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		rtpCheck.finish();
		
	}

}
