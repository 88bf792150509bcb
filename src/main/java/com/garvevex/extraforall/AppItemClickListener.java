/*
 * Turns a tap on the MoreApps grid into opening the store page of the tapped entry's package name,
 * looked up by position in mapp.apps.
 */
package com.garvevex.extraforall;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the store page of the tapped app.
 */
class AppItemClickListener implements AdapterView.OnItemClickListener {

	final MoreApps mapp;

	AppItemClickListener(MoreApps moreApps) {
		this.mapp = moreApps;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MenuActionHelper.openStorePage(mapp, ((AppInfo) mapp.apps.get(position)).getPackageName());
	}
}
