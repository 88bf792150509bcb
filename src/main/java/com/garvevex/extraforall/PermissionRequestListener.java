/*
 * Dialog listener that requests WRITE_EXTERNAL_STORAGE with request code 200 on API 23 and up; on
 * lower versions it does nothing, because runtime permission requests start at API 23.
 */
package com.garvevex.extraforall;

import android.content.DialogInterface;
import android.os.Build;

class PermissionRequestListener implements DialogInterface.OnClickListener{
	
	final RunTimePermissionCheck rtpCheck;
	
	PermissionRequestListener(RunTimePermissionCheck p){
		this.rtpCheck=p;
		
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		if (Build.VERSION.SDK_INT >= 23) {
			rtpCheck.requestPermissions(
					new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
					200);
		}
	}

}
