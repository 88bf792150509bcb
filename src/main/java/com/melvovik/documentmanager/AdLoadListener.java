/*
 * Ad-load callbacks for TopMain: a loaded ad is put into the emptied container, and its divider
 * and frame are shown. A failed load only writes a log line.
 */
package com.melvovik.documentmanager;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

class AdLoadListener extends AdListener {
    final TopMain topMain;

    AdLoadListener(TopMain topMain1) {
        topMain = topMain1;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // Clearing first lets the shared ad view be added again on a repeated load, since adding a
        // view that already has a parent throws.
        topMain.adContainer.removeAllViews();
        topMain.adContainer.addView(topMain.adView);
        if (topMain.videoController.hasVideoContent()) {
            Log.d("Tag", "Received an ad that contains a video asset.");
        } else {
            Log.d("Tag", "Received an ad that does not contain a video asset.");
        }
        topMain.adDivider.setVisibility(View.VISIBLE);
        topMain.adFrame.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int i) {
        Log.d("Marlo", "Faild marlo");
        super.onAdFailedToLoad(i);
    }
}
