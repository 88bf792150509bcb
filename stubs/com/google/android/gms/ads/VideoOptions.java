// Stand-in for the ad service's video options; its Builder sets start muted and builds them.
package com.google.android.gms.ads;

public final class VideoOptions {
    final boolean startMuted;

    VideoOptions(boolean startMuted) {
        this.startMuted = startMuted;
    }

    public static final class Builder {
        boolean startMuted;

        public Builder setStartMuted(boolean muted) {
            startMuted = muted;
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(startMuted);
        }
    }
}
