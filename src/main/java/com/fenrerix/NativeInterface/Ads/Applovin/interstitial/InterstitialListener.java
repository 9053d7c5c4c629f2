/*
 * Receives MAX interstitial callbacks for one InterstitialExecutor, logs each to GameAnalytics,
 * updates the executor's isLoading flag and forwards the event to the native ApplovinAds hooks on
 * the Cocos2d-x GL thread. After an ad is hidden it requests the next one. Failed loads are
 * retried after an exponentially growing delay tracked by retryAttempt, which resets on a
 * successful load.
 */
package com.fenrerix.NativeInterface.Ads.Applovin.interstitial;

import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.fenrerix.NativeInterface.Ads.Applovin.ApplovinAds;
import com.gameanalytics.sdk.GAAdAction;
import com.gameanalytics.sdk.GAAdType;
import com.gameanalytics.sdk.GameAnalytics;

import java.util.concurrent.TimeUnit;

public class InterstitialListener implements MaxAdListener {
    private InterstitialExecutor executor;
    /**
     * Count of consecutive load failures: zero until the first failure and set back to zero in
     * onAdLoaded.
     */
    private int retryAttempt;

    InterstitialListener(InterstitialExecutor executor){
        this.executor = executor;
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        GameAnalytics.addAdEvent(GAAdAction.Clicked, GAAdType.Interstitial,"Applovin", ad.getAdUnitId());
        executor.isLoading = false;
        // Native hooks are posted to the GL thread rather than called from the SDK callback
        // thread.
        executor.getActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                ApplovinAds.nativeOnInterstitialClicked();
            }
        });
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        GameAnalytics.addAdEvent(GAAdAction.FailedShow, GAAdType.Interstitial,"Applovin", ad.getAdUnitId());
        executor.isLoading = false;
        executor.getActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                ApplovinAds.nativeOnInterstitialFailed(error.getCode(), error.getMessage());
            }
        });
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        GameAnalytics.addAdEvent(GAAdAction.Show, GAAdType.Interstitial,"Applovin", ad.getAdUnitId());
        executor.isLoading = false;
        executor.getActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                ApplovinAds.nativeOnInterstitialShown();
            }
        });
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Queues the next interstitial right away so one is ready for the next show; the call goes
        // through the guard, so it does nothing if a load is already pending.
        executor.loadAdNoneRunOnUIThread();
        executor.getActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                ApplovinAds.nativeOnInterstitialDismissed();
            }
        });
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError maxError) {
        retryAttempt++;
        // Exponential backoff: 2, 4, 8 ... up to 64 seconds
        final long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));
        final MaxInterstitialAd interstitialAd = executor.getMaxInterstitialAd();
        // A Handler created without a Looper argument posts to the Looper of the thread delivering
        // this callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Set again because the retry calls the SDK directly, bypassing
                // loadAdNoneRunOnUIThread's guard; no Request analytics event is sent for retries.
                executor.isLoading = true;
                interstitialAd.loadAd();
            }
        }, delayMillis);
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        GameAnalytics.addAdEvent(GAAdAction.Loaded, GAAdType.Interstitial,"Applovin", ad.getAdUnitId());
        executor.isLoading = false;
        executor.getActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                ApplovinAds.nativeOnInterstitialLoaded();
            }
        });
        // Reset after the GL post is queued, so the next failure streak starts again at 2 seconds.
        retryAttempt = 0;
    }
}
