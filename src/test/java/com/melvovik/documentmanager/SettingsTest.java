/*
 * Robolectric tests of the Settings screen. Its check boxes show and write the "myPrefs"
 * preferences. The notification box posts and cancels a notification whose tap opens the full
 * document list, and the feedback row starts a mail intent.
 */
package com.melvovik.documentmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Test
	public void boxesShowAndSaveTheirSettings() {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("myPrefs", 0);
		// Only bool_fullpath is saved beforehand, so the other boxes show their defaults:
		// notification off, sort-by on.
		prefs.edit().putBoolean("bool_fullpath", true).commit();
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		assertFalse(settings.notificationBox.isChecked());
		assertTrue(settings.sortByBox.isChecked());
		assertTrue(settings.fullPathBox.isChecked());
		// Each click flips its box and must save the new value at once; the reads default to true,
		// so a missing key would fail.
		settings.sortByBox.performClick();
		settings.fullPathBox.performClick();
		assertFalse(prefs.getBoolean("bool_sortby", true));
		assertFalse(prefs.getBoolean("bool_fullpath", true));
	}

	@Test
	public void notificationPostsCancelsAndOpensAllDocuments() throws Exception {
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		NotificationManager manager = (NotificationManager) settings.getSystemService(Context.NOTIFICATION_SERVICE);
		CheckBox box = (CheckBox) settings.findViewById(R.id.cb_notification);
		box.performClick();
		assertTrue(settings.prefs.getBoolean("bool_notification", false));
		// Id 1 is the id under which the box posts its notification.
		Notification notification = shadowOf(manager).getNotification(1);
		assertEquals("Document Manager", notification.extras.getString(Notification.EXTRA_TITLE));
		// The intent saved in the content intent is started directly, to check that a tap lands on
		// the list with filter "all".
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		MainActivity list = (MainActivity) Device.start(tap);
		assertEquals("all", list.fileFilter);
		// Unticking must both save false and cancel the notification, leaving the manager with
		// none.
		box.performClick();
		assertFalse(settings.prefs.getBoolean("bool_notification", true));
		assertEquals(0, shadowOf(manager).size());
	}

	@Test
	public void feedbackRowStartsTheFeedbackMail() {
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		// The feedback row sends ACTION_SENDTO with the app's name as the subject.
		settings.findViewById(R.id.Rl_Feedback).performClick();
		Intent mail = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("Document Manager", mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}
}
