// Stand-in for the ad service's (Google Mobile Ads) ad listener: a() loaded, c() closed,
// onAdFailedToLoad(code) when no ad could be had.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {}

    public void c() {}

    public void onAdFailedToLoad(int errorCode) {}
}
