// Stand-in for Google's ads SDK: a rewarded video that logs its requests, resumes and pauses, and
// never loads.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class RewardedVideoAd {
    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
    }

    public void loadAd(String adUnitId, AdRequest request) {
        Log.i(MobileAds.TAG, "rewarded video requested for " + adUnitId + ", no fill");
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    public void resume(Context context) {
        Log.i(MobileAds.TAG, "rewarded video resumed");
    }

    public void pause(Context context) {
        Log.i(MobileAds.TAG, "rewarded video paused");
    }
}
