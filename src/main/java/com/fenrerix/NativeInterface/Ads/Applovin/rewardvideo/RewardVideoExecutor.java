/*
 * Wraps the MAX rewarded ad for a Cocos2d-x activity: the constructor obtains the instance for the
 * configured ad unit, attaches a RewardVideoListener and starts loading. Further loads are skipped
 * while isLoading is set or an ad is already ready, and the listener clears that flag in its
 * callbacks. showAd checks readiness on the caller's thread and then shows the ad on the UI
 * thread.
 */
package com.fenrerix.NativeInterface.Ads.Applovin.rewardvideo;

import android.app.Activity;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.fenrerix.NativeInterface.Ads.Applovin.ApplovinAds;
import com.gameanalytics.sdk.GAAdAction;
import com.gameanalytics.sdk.GAAdType;
import com.gameanalytics.sdk.GameAnalytics;

import org.cocos2dx.lib.Cocos2dxActivity;

public class RewardVideoExecutor {
    private Cocos2dxActivity mActivity;
    private MaxRewardedAd maxRewardedAd;
    private RewardVideoListener mListener;
    private String adUnitID;
    public boolean isLoading = false;

    public RewardVideoExecutor(Activity activity){
        mActivity = (Cocos2dxActivity) activity;
        adUnitID = ApplovinAds.getRewardedVideoAdUnitID();
        mListener = new RewardVideoListener(this);
        // getInstance is a factory keyed by ad unit and activity, unlike the constructor used for
        // interstitials.
        maxRewardedAd = MaxRewardedAd.getInstance(adUnitID, mActivity);
        maxRewardedAd.setListener(mListener);
        // This first load bypasses isLoading and sends no Request analytics event.
        maxRewardedAd.loadAd();
    }

    public Cocos2dxActivity getActivity(){
        return mActivity;
    }

    public MaxRewardedAd getMaxRewardedAd(){
        return maxRewardedAd;
    }

    public boolean isReady(){
        return maxRewardedAd.isReady();
    }

    public void loadAd(){
        // Unlike the interstitial path, a ready ad also blocks the request, so neither load method
        // reloads over an ad that is ready.
        if (isLoading || isReady())
            return;

        isLoading = true;

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameAnalytics.addAdEvent(GAAdAction.Request, GAAdType.RewardedVideo,"Applovin", adUnitID);
                maxRewardedAd.loadAd();
            }
        });
    }

    public void loadAdNoneRunOnUIThread(){
        if (isLoading || isReady())
            return;

        isLoading = true;
        GameAnalytics.addAdEvent(GAAdAction.Request, GAAdType.RewardedVideo,"Applovin", adUnitID);
        maxRewardedAd.loadAd();
    }

    public void showAd(){
        // Readiness is checked before posting, so the ad's state can still change before showAd
        // runs on the UI thread.
        if (!isReady())
            return;

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                maxRewardedAd.showAd();
            }
        });
    }
}
