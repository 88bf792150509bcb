/*
 * Picks a cache directory, external storage when mounted and the app's internal cache otherwise,
 * creates it if absent, maps each URL to a file there and can delete its files.
 */
package com.garvevex.extraforall;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileCache {

	private File cacheDir;

	public FileCache(Context context) {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			cacheDir = new File(Environment.getExternalStorageDirectory() + "/Smartcache/LazyList");
		else
			cacheDir = context.getCacheDir();
		if (!cacheDir.exists()) cacheDir.mkdirs();
	}

	public File getFile(String url) {
		// Named by the URL's hash code, so URLs with equal hashes share one file.
		File file = new File(cacheDir, String.valueOf(url.hashCode()));
		return file;
	}

	public void clear() {
		File[] files = cacheDir.listFiles();
		if (files == null) return;

		for (File file : files) {
			file.delete();
		}
	}
}
