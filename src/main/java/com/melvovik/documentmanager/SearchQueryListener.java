package com.melvovik.documentmanager;

import android.support.v7.widget.dn;

class SearchQueryListener implements dn {

	final MainActivity activity;
	
	SearchQueryListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Submitting and typing both filter the list the same way.
	 */
	@Override
	public boolean a(String text) {
		// Filter failures are ignored and true is still returned.
		try {
			activity.adapter.filter(text);
		} catch(Exception e) {
			
		}
		return true;
	}

	@Override
	public boolean b(String text) {
		try {
			activity.adapter.filter(text);
		} catch(Exception e) {
			
		}
		return true;
	}
	
	
}
