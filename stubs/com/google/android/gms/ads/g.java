// Stand-in for the ad service's ad size (shrunk name g): width and height, -1 for full width.
package com.google.android.gms.ads;

public class g {
    final int width, height;

    public g(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
