// Stand-in for the ad service's video controller. The stand-in's ads carry no video, so a() says
// false and the callbacks are never called.
package com.google.android.gms.ads;

public class VideoController {
    VideoLifecycleCallbacks callbacks;

    public void a(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public boolean a() {
        return false;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void a() {}
    }
}
