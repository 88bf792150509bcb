// Part of the ad service stand-in: an ad loads, on the main thread after the request, only when
// the device has a connected network; otherwise its listener hears that it failed.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.NetworkInfo;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

final class AdLoader {
    static final int ERROR_CODE_NETWORK_ERROR = 2;
    AdListener listener;
    boolean loaded;

    void load(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        final boolean online = info != null && info.isConnected();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = online;
                if (listener == null) return;
                if (online) listener.onAdLoaded();
                else listener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
            }
        });
    }
}
