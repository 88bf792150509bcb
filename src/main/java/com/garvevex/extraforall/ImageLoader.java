/*
 * Loads images for ImageViews. displayImage records which URL each view wants, then either shows a
 * memory-cached bitmap at once or shows a placeholder and submits a BitmapLoader for a PhotoToLoad
 * to a pool of five threads. downloadBitmap serves from the file cache first and otherwise fetches
 * over HTTP into that file before decoding it, downsampled, through decodeFile. imageViewReused
 * compares a request's URL with the view's latest one, so a result for a view since bound to
 * another URL can be recognised.
 */
package com.garvevex.extraforall;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.melvovik.documentmanager.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {
    MemoryImageCache memoryCache = new MemoryImageCache();
    FileCache fileCache;
    /**
     * Weak keys let views be collected without being removed here; the synchronized wrapper guards
     * concurrent calls.
     */
    private Map imageViews = Collections.synchronizedMap(new WeakHashMap());
    ExecutorService executor;
    /**
     * Bound to the Looper of the thread that builds the loader, so that thread must have one.
     */
    Handler handler = new Handler();
    final int placeholderRes = R.drawable.icprogressbar;

    public ImageLoader(Context context) {
        this.fileCache = new FileCache(context);
        this.executor = Executors.newFixedThreadPool(5);
    }

    Bitmap downloadBitmap(String url) {
        Bitmap bitmap = null;
        HttpURLConnection connection = null;
        File file = fileCache.getFile(url);
        bitmap = decodeFile(file);
        if (bitmap != null) return bitmap;
        try {
            URL imageUrl = new URL(url);
            connection = (HttpURLConnection) imageUrl.openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setInstanceFollowRedirects(true);
            InputStream is = connection.getInputStream();
            OutputStream os = new FileOutputStream(file);
            StreamUtils.copyStream(is, os);
            os.close();
            connection.disconnect();
            bitmap = decodeFile(file);
        } catch (Throwable th) {
            th.printStackTrace();
            // On OutOfMemoryError the memory cache is emptied to free space; any failure returns
            // null.
            if (th instanceof OutOfMemoryError) {
                memoryCache.clear();
            }
            bitmap = null;
        }
        return bitmap;
    }

    private void queuePhoto(String url, ImageView imageView) {
        PhotoToLoad p = new PhotoToLoad(this, url, imageView);
        executor.submit(new BitmapLoader(this, p));
    }

    /**
     * Reads the file twice, first only the bounds, then the pixels at the chosen power-of-two
     * sample size. A missing file, as on a first load, returns null without a trace.
     */
    public Bitmap decodeFile(File f) {
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            FileInputStream stream1 = new FileInputStream(f);
            BitmapFactory.decodeStream(stream1, null, o);
            stream1.close();
            final int REQUIRED_SIZE = 85;
            int scale = 1;
            int width_tmp = o.outWidth;
            int height_tmp = o.outHeight;
            while (true) {
                // Halves both sides while each half stays at least 85; a 400x300 image halves once
                // to 200x150, then stops because 150/2 is 75, giving scale 2.
                if (width_tmp / 2 < REQUIRED_SIZE || height_tmp / 2 < REQUIRED_SIZE) {
                    break;
                }
                width_tmp /= 2;
                height_tmp /= 2;
                scale *= 2;
            }
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            FileInputStream stream2 = new FileInputStream(f);
            Bitmap bitmap = BitmapFactory.decodeStream(stream2, null, o2);
            stream2.close();
            return bitmap;
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void clearCache() {
        memoryCache.clear();
        fileCache.clear();
    }

    public void displayImage(String url, ImageView imageView) {
        // Recorded before the cache lookup so the latest URL for a view always replaces any
        // earlier one.
        imageViews.put(imageView, url);
        Bitmap bitmap = memoryCache.get(url);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            imageView.setVisibility(View.VISIBLE);
        } else {
            queuePhoto(url, imageView);
            imageView.setImageResource(placeholderRes);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    boolean imageViewReused(PhotoToLoad photoToLoad) {
        String tag = (String) imageViews.get(photoToLoad.imageView);
        // True when the view has no entry or now wants another URL.
        if (tag == null || !tag.equals(photoToLoad.url))
            return true;
        return false;
    }
}
