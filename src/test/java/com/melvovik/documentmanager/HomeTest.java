/*
 * Robolectric tests of the home screen, TopMain. Each test builds the activity with setup(), then
 * checks what its views show or which intent a click starts, read back through Robolectric's
 * shadows. The tests cover the per-type document counts, the rows that open MainActivity with a
 * filter extra, the recommended-app grid fed from saved preferences, the menu items it shares with
 * MainActivity, and how the ad slot depends on a network.
 */
package com.melvovik.documentmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.garvevex.extraforall.MoreApps;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/**
	 * A fresh folder for each test, handed to Device.mount as the document directory.
	 */
	@Rule
	public TemporaryFolder docs = new TemporaryFolder();

	/**
	 * Reads a view's current text by id; the cast throws if the id names a view that is not a
	 * TextView.
	 */
	static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void rowsCountTheDocumentsOfEachTypeStillOnDisk() throws Exception {
		// Eight files: notes.md has no counted type and gone.pdf is removed, so 8 - 1 - 1 gives
		// ALL DOC (6). PDF (2) counts a.pdf and b.PDF, so the extension match must ignore case.
		for (String name : new String[] {"a.pdf", "b.PDF", "c.docx", "d.txt", "e.xlsx", "f.pptx", "notes.md", "gone.pdf"}) {
			docs.newFile(name);
		}
		Device.mount(docs.getRoot());
		// Deleting after mounting checks that a file which vanished after the mount is left out of
		// every count.
		new File(docs.getRoot(), "gone.pdf").delete();
		TopMain home = Robolectric.buildActivity(TopMain.class).setup().get();
		Device.settle();
		assertEquals("ALL DOC (6)", text(home, R.id.tvAllDoc));
		assertEquals("PDF (2)", text(home, R.id.tvPDF));
		assertEquals("DOC (1)", text(home, R.id.tvDOC));
		assertEquals("TXT (1)", text(home, R.id.tvTXT));
		assertEquals("XLS (1)", text(home, R.id.tvXLS));
		assertEquals("PPT (1)", text(home, R.id.tvPPT));
	}

	@Test
	public void eachRowOpensTheListWithItsFilter() {
		TopMain home = Robolectric.buildActivity(TopMain.class).setup().get();
		int[] rows = {R.id.ll_ALL, R.id.ll_PDF, R.id.ll_DOC, R.id.ll_TXT, R.id.ll_XLS, R.id.ll_PPT};
		// filters[i] is the "temp" extra expected from a click on rows[i]; the XLS row's value is
		// "excell" as written.
		String[] filters = {"all", "pdf", "doc", "txt", "excell", "ppt"};
		for (int i = 0; i < rows.length; i++) {
			home.findViewById(rows[i]).performClick();
			// getNextStartedActivity removes the intent it returns, so each pass sees only the
			// intent its own click started.
			Intent list = shadowOf(home).getNextStartedActivity();
			assertEquals(MainActivity.class.getName(), list.getComponent().getClassName());
			assertEquals(filters[i], list.getStringExtra("temp"));
		}
	}

	@Test
	public void recommendedAppsShowInTheirOrderAndOpenTheirStorePage() {
		Context app = RuntimeEnvironment.getApplication();
		TopMain home = Robolectric.buildActivity(TopMain.class).setup().get();
		// With no "moreapps" entry saved yet, the recommendation area is hidden.
		assertEquals(View.GONE, home.recommendView.getVisibility());
		// The saved list has Second first with myID 2 and First second with myID 1, so the
		// expected tile order First, Second follows ascending myID, not list order.
		app.getSharedPreferences("myAppManagerPrefs", 0).edit().putString("moreapps", "[{\"id\":1,\"myID\":2,\"app_name\":\"Second\","
				+ "\"app_desc\":\"\",\"app_icon_url\":\"http://apps.example/i/2.png\",\"market_url\":\"com.example.second\"},"
				+ "{\"id\":2,\"myID\":1,\"app_name\":\"First\",\"app_desc\":\"\",\"app_icon_url\":\"http://apps.example/i/1.png\","
				+ "\"market_url\":\"com.example.first\"}]").commit();
		// The new entry is seen only by an activity built after it was saved, so home is built
		// again.
		home = Robolectric.buildActivity(TopMain.class).setup().get();
		assertEquals(View.VISIBLE, home.recommendView.getVisibility());
		assertEquals(2, home.documentGrid.getAdapter().getCount());
		for (int i = 0; i < 2; i++) {
			View tile = home.documentGrid.getAdapter().getView(i, null, home.documentGrid);
			assertEquals(i == 0 ? "First" : "Second", ((TextView) tile.findViewById(R.id.tvTitle)).getText().toString());
		}
		// Position 1 is the Second tile, so its market_url com.example.second must end the store
		// link.
		home.documentGrid.performItemClick(null, 1, 1);
		assertEquals("https://play.google.com/store/apps/details?id=com.example.second", shadowOf(home).getNextStartedActivity().getDataString());
	}

	@Test
	public void menuActsTheSameOnHomeAndList() {
		TopMain home = Robolectric.buildActivity(TopMain.class).setup().get();
		// The list is started with "temp" set to "all", the same extra the home's ALL row sends.
		Intent toList = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("temp", "all");
		MainActivity list = Robolectric.buildActivity(MainActivity.class, toList).setup().get();
		// Settings is checked on home only; the other four items are compared across both screens.
		shadowOf(home).clickMenuItem(R.id.action_settings);
		assertEquals(Settings.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		int[] items = {R.id.action_share, R.id.action_rate, R.id.action_feedback, R.id.action_moreapps};
		Intent[] started = new Intent[items.length];
		// Each item is clicked on home and then on the list; the two intents must give equal
		// toUri(0) strings, so their action, data and extras must match.
		for (int i = 0; i < items.length; i++) {
			shadowOf(home).clickMenuItem(items[i]);
			started[i] = shadowOf(home).getNextStartedActivity();
			shadowOf(list).clickMenuItem(items[i]);
			assertEquals(started[i].toUri(0), shadowOf(list).getNextStartedActivity().toUri(0));
		}
		// The share text and the rate link both point at this app's own store page.
		String page = "https://play.google.com/store/apps/details?id=com.melvovik.documentmanager";
		assertEquals(Intent.ACTION_SEND, started[0].getAction());
		assertEquals(page, started[0].getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(page, started[1].getDataString());
		assertEquals("mailto:", started[2].getDataString());
		assertEquals("Document Manager", started[2].getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(MoreApps.class.getName(), started[3].getComponent().getClassName());
	}

	@Test
	public void adSlotHoldsTheAdWithANetworkAndHidesWithout() {
		TopMain home = Robolectric.buildActivity(TopMain.class).setup().get();
		// Under Robolectric's default connected network, the ad view is the container's first
		// child and the frame and divider show.
		assertSame(home.adView, home.adContainer.getChildAt(0));
		assertEquals(View.VISIBLE, home.adFrame.getVisibility());
		assertEquals(View.VISIBLE, home.adDivider.getVisibility());
		ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, a newly built home must hold no ad and hide both the frame and
		// the divider.
		shadowOf(network).setActiveNetworkInfo(null);
		home = Robolectric.buildActivity(TopMain.class).setup().get();
		assertEquals(0, home.adContainer.getChildCount());
		assertEquals(View.GONE, home.adFrame.getVisibility());
		assertEquals(View.GONE, home.adDivider.getVisibility());
	}
}
