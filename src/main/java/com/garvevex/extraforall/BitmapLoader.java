/*
 * Runnable that downloads one PhotoToLoad's image, caches it by URL and posts an ImageDisplayer
 * through the loader's handler.
 */
package com.garvevex.extraforall;

import android.graphics.Bitmap;

class BitmapLoader implements Runnable {
    
    PhotoToLoad photo;
    final ImageLoader loader;
    
    BitmapLoader(final ImageLoader loader, PhotoToLoad photoToLoad){
        this.loader=loader;
        this.photo=photoToLoad;
    }
    
    @Override
    public void run() {  
    	try{
        // This check skips the download, and the later check skips the post, whenever the view was
        // reused; any Throwable is only printed.
        if(loader.imageViewReused(photo))
            return;
        Bitmap bmp=loader.downloadBitmap(photo.url);
        loader.memoryCache.put(photo.url, bmp);
        if(loader.imageViewReused(photo))
            return;
        ImageDisplayer bd=new ImageDisplayer(loader,bmp, photo);
        loader.handler.post(bd);
        }catch(Throwable th){
            th.printStackTrace();
        }
    }
}
