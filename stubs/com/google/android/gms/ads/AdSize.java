// Stand-in for the ad service's ad size: width and height, -1 for full width.
package com.google.android.gms.ads;

public class AdSize {
    final int width, height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
