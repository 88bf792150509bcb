/*
 * Opens the activity's sort dialog whenever the attached view is clicked.
 */
package com.melvovik.documentmanager;

import android.view.View;

class OptionClickListener implements View.OnClickListener 
{
	final MainActivity activity;
	OptionClickListener (MainActivity act) 
	{
		activity=act;
	}
	@Override
    public void onClick(View view) 
	{
		activity.showSortDialog();
	}
}
