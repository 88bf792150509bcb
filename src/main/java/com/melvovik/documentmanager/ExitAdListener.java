/*
 * Ad callbacks for MainActivity that finish a pending action when the ad closes: lastAction
 * "settings" opens Settings, "back" finishes the activity, and other values do nothing.
 */
package com.melvovik.documentmanager;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class ExitAdListener
		extends AdListener
{
	final MainActivity activity;
	
	ExitAdListener(MainActivity mainactivity)
	{
		activity = mainactivity;
	}
	
	@Override
	public void onAdLoaded()
	{
		super.onAdLoaded();
	}
	
	@Override
	public void onAdClosed()
	{
		super.onAdClosed();
		if(activity.lastAction.equals("settings"))
		{
			activity.startActivity(new Intent(activity, Settings.class));
			return;
		}
		if(activity.lastAction.equals("back"))
		{
			activity.finish();
			return;
		}
	}
}
