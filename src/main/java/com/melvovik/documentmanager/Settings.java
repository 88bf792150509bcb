/*
 * Shows the settings screen with three checkboxes backed by the private "myPrefs" preference file.
 * On creation it loads each stored flag into its box, wires a listener per box, and adds a click
 * listener to the feedback row.
 */
package com.melvovik.documentmanager;

import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

public class Settings extends android.support.v7.app.AppCompatActivity {

	CheckBox notificationBox;
	CheckBox sortByBox;
	CheckBox fullPathBox;
	RelativeLayout feedbackLayout;
	SharedPreferences prefs;
	NotificationManager notifyManager;
	boolean notificationEnabled=false;
	boolean sortByEnabled=true;
	boolean fullPathEnabled=false;
	boolean dirty=false;
    private final int layoutVersion = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		setContentView(R.layout.settings);
		android.support.v7.app.ActionBar ab = getSupportActionBar();
		ab.setDisplayShowTitleEnabled(true);
		ab.setDisplayUseLogoEnabled(false);
		ab.setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setElevation(0.0F);
		ab.setTitle("Settings");
		ab.setLogo(R.drawable.ic_menu_manage);

		notificationBox = (CheckBox)findViewById(R.id.cb_notification);
		sortByBox = (CheckBox)findViewById(R.id.cb_sortby);
		fullPathBox = (CheckBox)findViewById(R.id.cb_apkpath);
		feedbackLayout = (RelativeLayout)findViewById(R.id.Rl_Feedback);
		prefs = getSharedPreferences("myPrefs", MODE_PRIVATE);
		
		// The listener is attached before setChecked, so if the stored value differs from the
		// box's initial state, the listener fires once during creation.
		notificationBox.setOnCheckedChangeListener(new NotificationToggleListener(this));
		// These defaults match the field initializers (notifications off, sort-by on, full path
		// off) and apply when a key has never been written.
		notificationEnabled = prefs.getBoolean("bool_notification", false);
		notificationBox.setChecked(notificationEnabled);
		
		sortByBox.setOnCheckedChangeListener(new SortByToggleListener(this));
		sortByEnabled = prefs.getBoolean("bool_sortby",true);
		sortByBox.setChecked(sortByEnabled);
		
		fullPathBox.setOnCheckedChangeListener(new FullPathToggleListener(this));
		fullPathEnabled = prefs.getBoolean("bool_fullpath",false);
		fullPathBox.setChecked(fullPathEnabled);
		
		feedbackLayout.setOnClickListener(new FeedbackClickListener(this));
		
	}
}
