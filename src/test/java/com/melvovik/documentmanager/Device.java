package com.melvovik.documentmanager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import mediastore.MediaStoreProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The host's part, for the tests and Start: mounted external storage with the media store over
 * it, activities started as the app asked, and waiting for the app's background work.
 */
public final class Device {

	private Device() {
	}

	public static void mount(File dir) {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowEnvironment.setExternalStorageDirectory(dir.toPath());
		Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
	}

	/** Starts the next activity that the app asked for, with the intent it gave. */
	public static Activity follow() throws ClassNotFoundException {
		Intent intent;
		do {
			intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		} while (intent.getComponent() == null);
		return start(intent);
	}

	public static Activity start(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Runs the main looper until done holds, for ten seconds at most. */
	public static void until(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) return;
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
			Thread.sleep(10);
		}
	}

	/** Waits until no background task runs or waits and the main looper is idle. */
	public static void settle() throws InterruptedException {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		int[] quiet = {0};
		until(() -> (pool.getActiveCount() == 0 && pool.getQueue().isEmpty() ? ++quiet[0] : (quiet[0] = 0)) >= 5);
	}
}
