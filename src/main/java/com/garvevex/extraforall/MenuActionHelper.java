package com.garvevex.extraforall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.melvovik.documentmanager.R;

/**
 * The options menu's app actions, the same on the home screen and the document list: share the
 * app's store link, rate it on its store page, write feedback, and open the other apps.
 */
public class MenuActionHelper {

	final Activity activity;

	public MenuActionHelper(Activity activity) {
		this.activity = activity;
	}

	/**
	 * The store page of the app with this package name; the apps server gives package names as
	 * the market ids.
	 */
	static String storePage(String packageName) {
		return "https://play.google.com/store/apps/details?id=" + packageName;
	}

	public static void openStorePage(Activity activity, String packageName) {
		openUrl(activity, storePage(packageName));
	}

	static void openUrl(Context context, String url) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public void shareApp() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
		intent.putExtra(Intent.EXTRA_TEXT, storePage(activity.getPackageName()));
		activity.startActivity(intent);
	}

	public void rateApp() {
		openStorePage(activity, activity.getPackageName());
	}

	public void sendFeedback() {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
		activity.startActivity(intent);
	}

	public void showMoreApps() {
		activity.startActivity(new Intent(activity, MoreApps.class));
	}
}
