// Stand-in for the ad service's native express ad view: a plain View that shows nothing, and
// tells its listener onAdLoaded() once loadAd(request) has loaded an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class NativeExpressAdView extends View {
    AdSize adSize;
    String adUnitId;
    VideoOptions videoOptions;
    final AdLoader loader = new AdLoader();
    final VideoController videoController = new VideoController();

    public NativeExpressAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) { adSize = size; }
    public void setAdUnitId(String id) { adUnitId = id; }
    public void setAdListener(AdListener adListener) { loader.listener = adListener; }
    public void setVideoOptions(VideoOptions options) { videoOptions = options; }
    public VideoController getVideoController() { return videoController; }

    /** Shows nothing, in the room of its size: width -1 takes the width it is given. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = adSize.width < 0 ? getDefaultSize(0, widthMeasureSpec) : (int) (adSize.width * density);
        setMeasuredDimension(width, (int) (adSize.height * density));
    }

    public void loadAd(AdRequest request) {
        loader.load(getContext());
    }
}
