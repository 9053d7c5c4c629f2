/*
 * Handles MAX rewarded-ad callbacks for one RewardVideoExecutor. Where an event is logged to
 * GameAnalytics, that happens first; the executor's isLoading flag is cleared and a matching
 * native ApplovinAds hook is posted to the Cocos2d-x GL thread with the ad unit ID. Load failures
 * schedule a delayed reload with exponential backoff through retryAttempt, which onAdLoaded
 * resets, and closing an ad requests the next one. The reward reaches native code through
 * onUserRewarded, while onAdDisplayed and onRewardedVideoCompleted do nothing.
 */
package com.fenrerix.NativeInterface.Ads.Applovin.rewardvideo;

import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.fenrerix.NativeInterface.Ads.Applovin.ApplovinAds;
import com.gameanalytics.sdk.GAAdAction;
import com.gameanalytics.sdk.GAAdType;
import com.gameanalytics.sdk.GameAnalytics;

import java.util.concurrent.TimeUnit;

class RewardVideoListener implements MaxRewardedAdListener
{
    private final RewardVideoExecutor executor;
    /**
     * Consecutive failed loads since the last success; this count drives the retry delay.
     */
    private int retryAttempt;

    RewardVideoListener(RewardVideoExecutor executor){
        this.executor = executor;
    }
    @Override
    public void onAdLoaded(final MaxAd ad)
    {
        GameAnalytics.addAdEvent(GAAdAction.Loaded, GAAdType.RewardedVideo,"Applovin", ad.getAdUnitId());
        executor.isLoading = false;
        // Reset so the delay after a later failure starts again at 2 seconds.
        retryAttempt = 0;
        executor.getActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                ApplovinAds.nativeOnRewardedVideoLoadSuccess(ad.getAdUnitId());
            }
        });
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error)
    {
        // Cleared so that a call to loadAd during the backoff wait is accepted rather than
        // dropped.
        executor.isLoading = false;

        // Retry with exponential backoff: 2, 4, 8 ... up to 64 seconds
        retryAttempt++;
        final MaxRewardedAd rewardedAd = executor.getMaxRewardedAd();
        // retryAttempt 2 gives 2^2 = 4 s = 4000 ms; from the sixth failure on, Math.min holds the
        // exponent at 6, giving 64000 ms.
        long delayMillis = TimeUnit.SECONDS.toMillis( ( long ) Math.pow( 2, Math.min( 6, retryAttempt ) ) );
        new Handler().postDelayed( new Runnable()
        {
            @Override
            public void run()
            {
                // Reloads the SDK instance directly, so no Request analytics event is logged and
                // isLoading stays false during this load.
                rewardedAd.loadAd();
            }
        }, delayMillis );

        // The native side is told of the failure at once, before the retry fires.
        executor.getActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                ApplovinAds.nativeOnRewardedVideoLoadFailure(adUnitId, error.getCode(), error.getMessage());
            }
        });
    }

    @Override
    public void onAdDisplayed(final MaxAd ad)
    {
    }

    @Override
    public void onAdClicked(final MaxAd ad)
    {
        GameAnalytics.addAdEvent(GAAdAction.Clicked, GAAdType.RewardedVideo,"Applovin", ad.getAdUnitId());
        executor.isLoading = false;
        executor.getActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                ApplovinAds.nativeOnRewardedVideoClicked(ad.getAdUnitId());
            }
        });
    }

    @Override
    public void onAdHidden(final MaxAd ad)
    {
        // Cleared first because the reload below returns early while isLoading is true.
        executor.isLoading = false;
        executor.loadAdNoneRunOnUIThread();
        executor.getActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                ApplovinAds.nativeOnRewardedVideoClosed(ad.getAdUnitId());
            }
        });
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error)
    {
        executor.isLoading = false;
        executor.getActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                ApplovinAds.nativeOnRewardedVideoPlaybackError(ad.getAdUnitId(), error.getCode(), error.getMessage());
            }
        });
    }

    @Override
    public void onUserRewarded(final MaxAd ad, final MaxReward reward)
    {
        executor.getActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Passes the reward's label and amount, as reported by the SDK, to native code.
                ApplovinAds.nativeOnRewardedVideoCompleted(ad.getAdUnitId(), reward.getLabel(), reward.getAmount());
            }
        });
    }

    @Override
    public void onRewardedVideoStarted(final MaxAd ad)
    {
        // The Show analytics event is logged when the video starts, since onAdDisplayed is empty.
        GameAnalytics.addAdEvent(GAAdAction.Show, GAAdType.RewardedVideo,"Applovin", ad.getAdUnitId());
        executor.isLoading = false;
        executor.getActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                ApplovinAds.nativeOnRewardedVideoStarted(ad.getAdUnitId());
            }
        });
    }

    @Override
    public void onRewardedVideoCompleted(final MaxAd ad) {
    }
}
