// Stand-in for Google's ads SDK: the reward of a rewarded video, which the stand-in never grants.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
