// Stand-in for the ad service's ad request; its Builder's build() makes one.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
