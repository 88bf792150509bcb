// Stand-in for the ad service's interstitial ad: loadAd(request) loads it, isLoaded() tells whether
// it is loaded, show() shows it, after which it is no longer loaded and its listener hears
// onAdClosed(). The stand-in has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    final Context context;
    String adUnitId;
    final AdLoader loader = new AdLoader();

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String id) { adUnitId = id; }
    public void setAdListener(AdListener adListener) { loader.listener = adListener; }
    public boolean isLoaded() { return loader.loaded; }

    public void loadAd(AdRequest request) {
        loader.load(context);
    }

    public void show() {
        if (!loader.loaded) return;
        loader.loaded = false;
        if (loader.listener != null) loader.listener.onAdClosed();
    }
}
