// Stand-in for the ad service's video controller. The stand-in's ads carry no video, so
// hasVideoContent() says false and the callbacks are never called.
package com.google.android.gms.ads;

public class VideoController {
    VideoLifecycleCallbacks callbacks;

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public boolean hasVideoContent() {
        return false;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {}
    }
}
