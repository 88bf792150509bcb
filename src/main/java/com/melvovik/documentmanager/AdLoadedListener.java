/*
 * Attaches the activity's ad view to its ad container when the overridden callback fires, not at
 * creation.
 */
package com.melvovik.documentmanager;

import com.google.android.gms.ads.AdListener;

class AdLoadedListener extends AdListener {
	final MainActivity activity;
	AdLoadedListener (MainActivity act) {
		activity=act;
	}
	
	@Override
	public void onAdLoaded(){
		super.onAdLoaded();
		activity.adContainer.addView(activity.adView);
	}
}
