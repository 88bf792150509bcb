package com.melvovik.documentmanager;

import android.view.View;
import android.widget.AdapterView;

import com.garvevex.extraforall.AppInfo;
import com.garvevex.extraforall.MenuActionHelper;

/**
 * Opens the store page of the recommended app tapped on the home screen.
 */
class GridItemClickListener implements AdapterView.OnItemClickListener {

	final TopMain topMain;

	GridItemClickListener(TopMain topMain) {
		this.topMain = topMain;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MenuActionHelper.openStorePage(topMain, ((AppInfo) topMain.moreApps.get(position)).getPackageName());
	}
}
