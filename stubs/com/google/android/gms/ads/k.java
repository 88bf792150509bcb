// Stand-in for the ad service's interstitial ad (shrunk name k): a(request) loads it, a() tells
// whether it is loaded, b() shows it, after which it is no longer loaded and its listener hears c()
// (closed). The stand-in has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public class k {
    final Context context;
    String adUnitId;
    final AdLoader loader = new AdLoader();

    public k(Context context) {
        this.context = context;
    }

    public void a(String id) { adUnitId = id; }
    public void a(AdListener adListener) { loader.listener = adListener; }
    public boolean a() { return loader.loaded; }

    public void a(f request) {
        loader.load(context);
    }

    public void b() {
        if (!loader.loaded) return;
        loader.loaded = false;
        if (loader.listener != null) loader.listener.c();
    }
}
