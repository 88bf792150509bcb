// Stand-in for the ad service's ad request builder (shrunk name f); a() builds the request.
package com.google.android.gms.ads;

public class f {
    public f a() {
        return this;
    }
}
