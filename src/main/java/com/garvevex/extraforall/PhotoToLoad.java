/*
 * Pairs an image URL with the ImageView that should show it, plus the owning ImageLoader.
 */
package com.garvevex.extraforall;

import android.widget.ImageView;

class PhotoToLoad{
    public ImageView imageView;
    public String url;
    final ImageLoader loader;
    
    public PhotoToLoad(final ImageLoader loader, String u, ImageView i){
    	this.loader=loader;
        url=u; 
        imageView=i;
    }
}
