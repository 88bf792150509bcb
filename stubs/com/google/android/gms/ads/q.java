// Stand-in for the ad service's video options builder (shrunk name q): a(boolean) sets start
// muted, a() builds.
package com.google.android.gms.ads;

public class q {
    boolean startMuted;

    public q a(boolean muted) {
        startMuted = muted;
        return this;
    }

    public q a() {
        return this;
    }
}
