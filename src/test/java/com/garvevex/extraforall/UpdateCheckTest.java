/*
 * Checks AppUpdateChecker against an AppsServer proxy, and the update prompts TopMain shows from
 * stored preferences. The first test traces which facts land in myAppManagerPrefs. A later fetch
 * rewrites the update facts only after updateAppFlag changes, and the app list only after
 * moreAppFlag changes. The other two tests build TopMain from preset preferences. A stored
 * versionCode gives an optional prompt limited by the saved date. AppStatus 0 gives a prompt that
 * stays open on Update and finishes TopMain on the negative button.
 */
package com.garvevex.extraforall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import appsserver.AppsServer;

import com.melvovik.documentmanager.Device;
import com.melvovik.documentmanager.TopMain;

import java.io.File;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

	static final String PAGE = "https://play.google.com/store/apps/details?id=com.melvovik.documentmanager";

	Context app = RuntimeEnvironment.getApplication();
	SharedPreferences prefs = app.getSharedPreferences("myAppManagerPrefs", 0);

	static void fetch(Context context) throws InterruptedException {
		// Constructing the checker starts its background fetch, and settle returns once the
		// AsyncTask pool has stayed idle for five looper passes in a row.
		new AppUpdateChecker(context);
		Device.settle();
	}

	@Test
	public void fetchStoresTheFactsAndFetchesAgainOnlyWhenTheFlagChanged() throws Exception {
		AppsServer server = new AppsServer(new File("stubs/appsserver"));
		server.useAsProxy();
		try {
			fetch(app);
			assertEquals(2, prefs.getInt("versionCode", 0));
			assertEquals(PAGE, prefs.getString("PlayURl", ""));
			assertEquals(1, prefs.getInt("AppStatus", -1));
			JSONArray apps = new JSONArray(prefs.getString("moreapps", ""));
			assertEquals(3, apps.length());
			assertEquals("com.example.notes", apps.getJSONObject(0).getString("market_url"));
			assertFalse(prefs.getString("updateAppFlag", "").isEmpty());
			assertFalse(prefs.getString("moreAppFlag", "").isEmpty());
			// Values the server never sends are planted so that any rewrite shows up.
			prefs.edit().putInt("versionCode", 7).putString("moreapps", "[]").commit();
			fetch(app);
			// Still 7, since updateAppFlag is unchanged and the second fetch leaves versionCode
			// alone.
			assertEquals(7, prefs.getInt("versionCode", 0));
			prefs.edit().putString("updateAppFlag", "old").commit();
			// With updateAppFlag now "old", the third fetch restores versionCode 2 but keeps
			// moreapps at "[]", because moreAppFlag did not change.
			fetch(app);
			assertEquals(2, prefs.getInt("versionCode", 0));
			assertEquals("[]", prefs.getString("moreapps", ""));
		} finally {
			server.stop();
		}
	}

	static AlertDialog answer(int button) {
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		prompt.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return prompt;
	}

	@Test
	public void newerVersionPromptsOnceADay() {
		// Preset facts let TopMain prompt during setup without any server.
		prefs.edit().putInt("versionCode", 2).putString("PlayURl", PAGE).commit();
		TopMain home = Robolectric.buildActivity(TopMain.class).setup().get();
		AlertDialog prompt = answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals("A newer version of Document Manager is available. Would you like to update?", shadowOf(prompt).getMessage().toString());
		assertEquals(PAGE, shadowOf(home).getNextStartedActivity().getDataString());
		// Removing the saved date lets the next TopMain prompt again.
		prefs.edit().remove("date").commit();
		home = Robolectric.buildActivity(TopMain.class).setup().get();
		// The negative button dismisses the prompt and starts nothing.
		assertFalse(answer(AlertDialog.BUTTON_NEGATIVE).isShowing());
		assertNull(shadowOf(home).getNextStartedActivity());
		ShadowAlertDialog.reset();
		// With the date saved again by the second prompt, a third TopMain shows no dialog at all.
		Robolectric.buildActivity(TopMain.class).setup();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void forcedPromptKeepsOnUpdateAndClosesOnNoThanks() {
		// AppStatus 0 selects the forced prompt.
		prefs.edit().putInt("AppStatus", 0).putString("PlayURl", PAGE).commit();
		TopMain home = Robolectric.buildActivity(TopMain.class).setup().get();
		// The Update button has its own click listener, so pressing it opens the page without
		// dismissing the dialog.
		assertTrue(answer(AlertDialog.BUTTON_POSITIVE).isShowing());
		assertEquals(PAGE, shadowOf(home).getNextStartedActivity().getDataString());
		assertFalse(home.isFinishing());
		// The negative button of the forced prompt finishes TopMain.
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(home.isFinishing());
	}
}
