/*
 * Starts the lock flow for the selected files. With none selected it shows a toast. Otherwise it
 * opens password creation if no "pass" value is stored in "myPassPrefs", or password entry if one
 * is.
 */
package com.melvovik.documentmanager;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

class LockClickListener implements View.OnClickListener {

	final MainActivity activity;
	
	LockClickListener (MainActivity act) {
		activity=act;
	}
	@Override
    public void onClick(View view) {
				
		int selectedCount = 0;

		for(int i=0;i<activity.displayedFiles.size();i++) {
			if(activity.displayedFiles.get(i).isSelected()) {
				selectedCount++;
				}
		}

		if(selectedCount>0) {

			SharedPreferences prefsLocker = activity.getSharedPreferences("myPassPrefs", Context.MODE_PRIVATE);
			if(prefsLocker.getString("pass", "").equals(""))
				activity.showPasswordCreation();
			else activity.showPasswordEntry();
		}
		else Toast.makeText(activity, "No item selected." , Toast.LENGTH_SHORT).show();
	}
}
