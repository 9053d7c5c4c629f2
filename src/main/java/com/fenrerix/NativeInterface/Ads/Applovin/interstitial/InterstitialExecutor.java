/*
 * Wraps one MAX interstitial for a Cocos2d-x activity: the constructor builds the ad, attaches an
 * InterstitialListener and starts the first load at once. Loads go through loadAd, which is posted
 * to the UI thread, or loadAdNoneRunOnUIThread, which runs on the calling thread. Both share the
 * public isLoading flag, which the listener clears on load, display, click or display failure, so
 * a second request is dropped while one is pending. showAd hands off to the UI thread and shows
 * the ad only if it reports ready.
 */
package com.fenrerix.NativeInterface.Ads.Applovin.interstitial;

import android.app.Activity;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.fenrerix.NativeInterface.Ads.Applovin.ApplovinAds;
import com.gameanalytics.sdk.GAAdAction;
import com.gameanalytics.sdk.GAAdType;
import com.gameanalytics.sdk.GameAnalytics;

import org.cocos2dx.lib.Cocos2dxActivity;

public class InterstitialExecutor {
    private Cocos2dxActivity mActivity = null;
    private MaxInterstitialAd maxInterstitialAd = null;
    /**
     * Public so the listener can write it; a failed load leaves it set, and the listener's backoff
     * retry sets it again.
     */
    public boolean isLoading = false;
    private String adUnitID;
    private InterstitialListener listener;

    public InterstitialExecutor(Activity activity){
        mActivity = (Cocos2dxActivity) activity;
        adUnitID = ApplovinAds.getInterstitialAdUnitID();
        listener = new InterstitialListener(this);
        // The listener is attached before the first load below so that load's result reaches it.
        maxInterstitialAd = new MaxInterstitialAd(adUnitID, mActivity);
        maxInterstitialAd.setListener(listener);
        // The constructor runs on whatever thread creates the executor, so this load is issued
        // directly rather than posted.
        loadAdNoneRunOnUIThread();
    }

    public Cocos2dxActivity getActivity(){
        return mActivity;
    }

    public String getAdUnitID(){
        return adUnitID;
    }

    public MaxInterstitialAd getMaxInterstitialAd(){
        return maxInterstitialAd;
    }

    public boolean isReady()
    {
        return maxInterstitialAd != null && maxInterstitialAd.isReady();
    }

    public void loadAd()
    {
        // Returns silently when a request is pending or the ad or activity is missing; the flag is
        // set before posting, so a repeat call made before the runnable executes is rejected too.
        if (isLoading || maxInterstitialAd == null || mActivity == null)
            return;

        isLoading = true;

        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameAnalytics.addAdEvent(GAAdAction.Request, GAAdType.Interstitial,"Applovin", adUnitID);
                maxInterstitialAd.loadAd();
            }
        });
    }

    public void loadAdNoneRunOnUIThread(){
        if (isLoading || maxInterstitialAd == null)
            return;

        isLoading = true;
        GameAnalytics.addAdEvent(GAAdAction.Request, GAAdType.Interstitial,"Applovin", adUnitID);
        maxInterstitialAd.loadAd();
    }

    public void showAd(){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Readiness is checked here on the UI thread, when the runnable executes, rather
                // than at the moment showAd is called.
                if (maxInterstitialAd.isReady())
                    maxInterstitialAd.showAd();
            }
        });
    }
}
