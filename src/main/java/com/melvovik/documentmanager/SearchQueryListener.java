/*
 * Filters the document list with the current text on every change and on submit. Any exception
 * from the adapter is swallowed, and returning true marks the event as handled.
 */
package com.melvovik.documentmanager;

import android.support.v7.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {

	final MainActivity activity;
	
	SearchQueryListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onQueryTextSubmit(String text) {
		try {
			activity.adapter.filter(text);
		} catch(Exception e) {
			
		}
		return true;
	}

	@Override
	public boolean onQueryTextChange(String text) {
		try {
			activity.adapter.filter(text);
		} catch(Exception e) {
			
		}
		return true;
	}
	
	
}
