/*
 * Reacts to a new sort choice: it re-filters the files, saves the chosen button's position, sorts
 * by it, refreshes the list and closes the dialog.
 */
package com.melvovik.documentmanager;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioGroup;

class RadioGroupChangeListener implements RadioGroup.OnCheckedChangeListener {

	final RadioGroup radioGroup;
	final MainActivity activity;
	
	RadioGroupChangeListener(MainActivity activity, RadioGroup radioGroup) {
		this.activity = activity;
		this.radioGroup = radioGroup;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		
		activity.filterFiles();
		
		int selectedRadioID = radioGroup.getCheckedRadioButtonId();
		View view = radioGroup.findViewById(selectedRadioID);
		// Uses the button's position among the group's children, not its view id, so the saved
		// value is a zero-based index; e.g. the third button gives 2.
		int radioID = radioGroup.indexOfChild(view);
		activity.sortMode = radioID;			// CURRENTLY SELECTED RADIO GROUP
		
		SharedPreferences.Editor editor = activity.prefs.edit();
		editor.putInt("selectedradiogroupno", radioID);
		editor.commit();
		
		activity.sortFiles(radioID);
		try {
			// Any exception from the adapter is swallowed, so the dialog below is still dismissed.
			activity.adapter.notifyDataSetChanged();
		} catch(Exception e) { }
		
		activity.dialog.dismiss();
		
	}
	
}
