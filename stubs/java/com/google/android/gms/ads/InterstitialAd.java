// Stand-in for Google's ads SDK: an interstitial that logs each request, never loads and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
        Log.i(MobileAds.TAG, "interstitial requested for " + adUnitId + ", no fill");
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
