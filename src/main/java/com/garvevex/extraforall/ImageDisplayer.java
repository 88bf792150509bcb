/*
 * Runnable that sets a downloaded bitmap on the target ImageView, or sets the icprogressbar
 * drawable when the bitmap is null.
 */
package com.garvevex.extraforall;

import android.graphics.Bitmap;

import com.melvovik.documentmanager.R;

//Used to display bitmap in the UI thread
class ImageDisplayer implements Runnable{ 
    Bitmap bitmap;
    PhotoToLoad photo;
    final ImageLoader loader;
    
    public ImageDisplayer(final ImageLoader loader, Bitmap bitmap, PhotoToLoad photo){
        this.loader=loader;
        this.bitmap=bitmap;
        this.photo=photo;
    }
    
    @Override
    public void run(){
        // Skips when the view now serves another request, so a late result cannot overwrite a
        // newer image.
        if(loader.imageViewReused(photo))
            return;
        if(bitmap!=null)
            photo.imageView.setImageBitmap(bitmap);
        else
            photo.imageView.setImageResource(R.drawable.icprogressbar);
    }
}
