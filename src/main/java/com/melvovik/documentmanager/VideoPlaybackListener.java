/*
 * Video callbacks for TopMain's ad that log when an ad's video finishes, then pass the event to
 * the default handler.
 */
package com.melvovik.documentmanager;

import android.util.Log;

import com.google.android.gms.ads.VideoController;

class VideoPlaybackListener extends VideoController.VideoLifecycleCallbacks {
    final TopMain topMain;

    VideoPlaybackListener(TopMain topMain1) {
        topMain = topMain1;
    }

    @Override
    public void onVideoEnd() {
        Log.d("Tag", "Video playback is finished.");
        super.onVideoEnd();
    }
}
