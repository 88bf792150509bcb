/*
 * Accepts every expand and collapse of a menu action view and does nothing else; returning true
 * from both callbacks is what lets each change go ahead.
 */
package com.melvovik.documentmanager;

import android.support.v4.view.MenuItemCompat;
import android.view.MenuItem;

class MenuActionListener implements MenuItemCompat.OnActionExpandListener {

	final MainActivity activity;
	
	MenuActionListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMenuItemActionExpand(MenuItem item) {
		return true;
	}

	@Override
	public boolean onMenuItemActionCollapse(MenuItem item) {
		return true;
	}
	
}
