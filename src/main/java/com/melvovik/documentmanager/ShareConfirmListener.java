/*
 * Dialog button handler that passes its file list to shareMultipleFiles, then sets lastAction to
 * "share", which ExitAdListener does not act on.
 */
package com.melvovik.documentmanager;

import android.content.DialogInterface;

import java.util.ArrayList;

class ShareConfirmListener
		implements android.content.DialogInterface.OnClickListener
{
	
	final MainActivity activity;
	final ArrayList files;
	
	ShareConfirmListener(MainActivity mainactivity, ArrayList arraylist)
	{
		activity = mainactivity;
		files = arraylist;
	}
	
	@Override
	public void onClick(DialogInterface dialoginterface, int i)
	{
		activity.shareMultipleFiles(files);
		activity.lastAction = "share";
	}
}
