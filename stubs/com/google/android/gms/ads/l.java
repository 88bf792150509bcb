// Stand-in for the ad service's ad view (shrunk name l): a plain View that shows nothing, and
// tells its listener a() once a(request) has loaded an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class l extends View {
    g adSize;
    String adUnitId;
    q videoOptions;
    final AdLoader loader = new AdLoader();
    final VideoController videoController = new VideoController();

    public l(Context context) {
        super(context);
    }

    public void setAdSize(g size) { adSize = size; }
    public void setAdUnitId(String id) { adUnitId = id; }
    public void setAdListener(AdListener adListener) { loader.listener = adListener; }
    public void setVideoOptions(q options) { videoOptions = options; }
    public VideoController getVideoController() { return videoController; }

    /** Shows nothing, in the room of its size: width -1 takes the width it is given. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = adSize.width < 0 ? getDefaultSize(0, widthMeasureSpec) : (int) (adSize.width * density);
        setMeasuredDimension(width, (int) (adSize.height * density));
    }

    public void a(f request) {
        loader.load(getContext());
    }
}
