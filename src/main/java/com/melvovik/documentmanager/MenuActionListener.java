package com.melvovik.documentmanager;

import android.support.v4.view.ay;
import android.view.MenuItem;

/**
 * Both callbacks return true and do nothing else, so the menu action always proceeds.
 */
class MenuActionListener implements ay {

	final MainActivity activity;
	
	MenuActionListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean a(MenuItem item) {
		return true;
	}

	@Override
	public boolean b(MenuItem item) {
		return true;
	}
	
}
