/*
 * Dialog button handler whose click has no effect; the MainActivity it keeps is never read.
 */
package com.melvovik.documentmanager;

import android.content.DialogInterface;

class NoOpDialogListener
		implements android.content.DialogInterface.OnClickListener
{
	final MainActivity activity;
	
	NoOpDialogListener(MainActivity mainactivity)
	{
		activity = mainactivity;
	}
	
	@Override
	public void onClick(DialogInterface dialoginterface, int i)
	{
	}
}
