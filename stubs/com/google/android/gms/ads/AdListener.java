// Stand-in for the ad service's (Google Mobile Ads) ad listener: onAdLoaded(), onAdClosed(),
// onAdFailedToLoad(code) when no ad could be had.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdClosed() {}

    public void onAdFailedToLoad(int errorCode) {}
}
