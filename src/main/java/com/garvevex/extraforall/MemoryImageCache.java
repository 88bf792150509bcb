package com.garvevex.extraforall;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Icons already decoded, by url. The loader threads write it while the UI thread reads it.
 */
public class MemoryImageCache {

	private final Map<String, Bitmap> cache = Collections.synchronizedMap(new HashMap<String, Bitmap>());

	public Bitmap get(String url) {
		return cache.get(url);
	}

	public void put(String url, Bitmap bitmap) {
		cache.put(url, bitmap);
	}

	public void clear() {
		cache.clear();
	}
}
