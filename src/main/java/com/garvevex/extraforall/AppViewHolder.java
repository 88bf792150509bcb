/*
 * Holds one list row's title and icon views, plus its MoreApps screen.
 */
package com.garvevex.extraforall;

import android.widget.ImageView;
import android.widget.TextView;

class AppViewHolder {
	
	TextView title;
	ImageView icon;
	final MoreApps mapp;
	
	AppViewHolder(MoreApps moreApps) {
		this.mapp=moreApps;
	}
}
