/*
 * Stand-in for AppLovin MAX's rewarded ad (see FullscreenAd): one instance per unit id; the video
 * plays to its end and grants the reward that the stand-in's ad unit settings fix.
 */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends FullscreenAd {
    public static final String REWARD_LABEL = "coins";
    public static final int REWARD_AMOUNT = 10;

    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

    private MaxRewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd rewardedAd = instances.get(adUnitId);
        if (rewardedAd == null) {
            rewardedAd = new MaxRewardedAd(adUnitId);
            instances.put(adUnitId, rewardedAd);
        }
        return rewardedAd;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    @Override
    void play() {
        MaxRewardedAdListener rewardedListener = (MaxRewardedAdListener) listener;
        rewardedListener.onRewardedVideoStarted(ad);
        rewardedListener.onRewardedVideoCompleted(ad);
        // The reward is fixed in this stub; a real reward comes from the ad unit's settings.
        rewardedListener.onUserRewarded(ad, new MaxReward(REWARD_LABEL, REWARD_AMOUNT));
    }
}
