/*
 * Checks the MoreApps grid under Robolectric. The app list that AppUpdateChecker fetches through
 * an AppsServer proxy fills the grid, and icons load on the image loader's executor into the
 * memory and file caches. A changed moreAppFlag empties those caches. A second test feeds one app
 * straight into preferences, then checks the tap, exit and back behaviour.
 */
package com.garvevex.extraforall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import appsserver.AppsServer;

import com.melvovik.documentmanager.Device;
import com.melvovik.documentmanager.R;
import com.melvovik.documentmanager.TopMain;

import java.io.File;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {

	@Rule
	public TemporaryFolder docs = new TemporaryFolder();

	Context app = RuntimeEnvironment.getApplication();

	static MoreApps open() {
		// setup() takes the activity through create, start and resume, so the grid, adapter and
		// image loader exist before the tests read them.
		return Robolectric.buildActivity(MoreApps.class).setup().get();
	}

	/** Shows the first tile, waits for the icon loads, and gives its icon's url if it got a bitmap. */
	static String firstIcon(MoreApps apps) throws InterruptedException {
		String url = ((AppInfo) apps.apps.get(0)).getIconUrl();
		// Asking the adapter for the tile's view is what queues the icon load for position 0.
		apps.adapter.getView(0, null, apps.gridView);
		ThreadPoolExecutor loads = (ThreadPoolExecutor) apps.imageLoader.executor;
		// Done once every task ever submitted has completed, so loads queued by earlier getView
		// calls are waited for too.
		Device.until(() -> loads.getCompletedTaskCount() == loads.getTaskCount());
		return apps.imageLoader.memoryCache.get(url) != null ? url : null;
	}

	@Test
	public void gridShowsTheStoredAppsWithIconsFromServerThenCaches() throws Exception {
		Device.mount(docs.getRoot());
		AppsServer server = new AppsServer(new File("stubs/appsserver"));
		server.useAsProxy();
		try {
			// Constructing the checker starts the fetch, and settle waits for it, so the stored
			// app list is in place before the grid opens.
			new AppUpdateChecker(app);
			Device.settle();
			MoreApps apps = open();
			assertEquals(3, apps.adapter.getCount());
			String[] titles = {"Scan Helper", "Unit Converter", "Notes Keeper"};
			for (int i = 0; i < 3; i++) {
				View tile = apps.adapter.getView(i, null, apps.gridView);
				assertEquals(titles[i], ((TextView) tile.findViewById(R.id.tvTitle)).getText().toString());
			}
			String url = firstIcon(apps);
			assertTrue(apps.imageLoader.fileCache.getFile(url).exists());
		} finally {
			server.stop();
		}
		// Opened again with the server stopped, the first icon still gets a bitmap, so it comes
		// from the caches.
		assertTrue(firstIcon(open()) != null);
		// After moreAppFlag is set to "500", the next open finds no icon file on disk, and with no
		// server the bitmap stays null.
		app.getSharedPreferences("myAppManagerPrefs", 0).edit().putString("moreAppFlag", "500").commit();
		MoreApps cleared = open();
		assertFalse(cleared.imageLoader.fileCache.getFile(((AppInfo) cleared.apps.get(0)).getIconUrl()).exists());
		assertNull(firstIcon(cleared));
	}

	@Test
	public void tapOpensStorePageExitClosesBackGoesHome() {
		// market_url holds the package name, which is why the tap below yields the
		// details?id=com.example.a page.
		app.getSharedPreferences("myAppManagerPrefs", 0).edit().putString("moreapps", "[{\"id\":1,\"myID\":1,\"app_name\":\"A\","
				+ "\"app_desc\":\"\",\"app_icon_url\":\"http://apps.example/a.png\",\"market_url\":\"com.example.a\"}]").commit();
		MoreApps apps = open();
		apps.gridView.performItemClick(null, 0, 0);
		assertEquals("https://play.google.com/store/apps/details?id=com.example.a", shadowOf(apps).getNextStartedActivity().getDataString());
		apps.exitView.performClick();
		assertTrue(apps.isFinishing());
		assertNull(shadowOf(apps).getNextStartedActivity());
		apps = open();
		// The back key is consumed without finishing; only backView closes the screen, and it
		// starts TopMain.
		apps.onBackPressed();
		assertFalse(apps.isFinishing());
		apps.backView.performClick();
		assertTrue(apps.isFinishing());
		assertEquals(TopMain.class.getName(), shadowOf(apps).getNextStartedActivity().getComponent().getClassName());
	}
}
