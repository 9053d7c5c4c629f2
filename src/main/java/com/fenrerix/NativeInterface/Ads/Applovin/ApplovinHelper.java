/*
 * Owns the three ad executors as static singletons and gives callers a null-checked facade over
 * them. doOnCreate selects the MAX mediation provider and starts the AppLovin SDK. The executors
 * are created only in the initialization callback, so until it fires, every query returns false
 * and every load, show or position call does nothing. doOnDestroy removes the banner view and
 * drops all three references, after which the same no-op behaviour returns.
 */
package com.fenrerix.NativeInterface.Ads.Applovin;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.fenrerix.NativeInterface.Ads.Applovin.banner.BannerExecutor;
import com.fenrerix.NativeInterface.Ads.Applovin.interstitial.InterstitialExecutor;
import com.fenrerix.NativeInterface.Ads.Applovin.rewardvideo.RewardVideoExecutor;
import com.fenrerix.b.AdLog;

public class ApplovinHelper {
    private static BannerExecutor bannerExecutor = null;
    private static InterstitialExecutor interstitialExecutor = null;
    private static RewardVideoExecutor rewardVideoExecutor = null;

    public static void doOnCreate( final Activity activity ) {
        AppLovinSdk.getInstance(activity).setMediationProvider("max");

        AppLovinSdk.initializeSdk(activity, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
                // BannerExecutor starts loading a banner in its constructor, so the banner unit ID
                // and the auto-show flag in ApplovinAds should already be set when this callback
                // runs.
                bannerExecutor = new BannerExecutor(activity);
                interstitialExecutor = new InterstitialExecutor(activity);
                rewardVideoExecutor = new RewardVideoExecutor(activity);
            }
        });
    }

    public static void doOnDestroy( final Activity activity ){
        // Only the banner executor gets removeAd, since it owns a view attached to the activity;
        // the interstitial and rewarded references are simply set to null.
        if( null != interstitialExecutor ){
            interstitialExecutor = null;
        }
        if( null != bannerExecutor ){
            bannerExecutor.removeAd();
            bannerExecutor = null;
        }
        if( null != rewardVideoExecutor ){
            rewardVideoExecutor = null;
        }
    }

    public static boolean isBannerVisible(){
        if( bannerExecutor != null ){
            // Returns the visibility last applied on the UI thread, so right after
            // setBannerVisible it can still return the old value.
            return  bannerExecutor.bannerVisible;
        }
        return  false;
    }
    public static boolean isRewardedVideoReady(){
        if( rewardVideoExecutor == null ){
            return  false;
        }
        return  rewardVideoExecutor.isReady();
    }
    public static void loadInterstitialAd(){
        // The request is skipped when an ad is already ready, so repeated calls don't start a new
        // load over a loaded ad.
        if( interstitialExecutor != null && !interstitialExecutor.isReady() ){
            AdLog.log("ApplovinHelper","loadInterstitialAd");
            interstitialExecutor.loadAd();
        }
    }
    public static void loadRewardedVideoAd(){
        if( rewardVideoExecutor != null && !rewardVideoExecutor.isReady() ){
            AdLog.log("ApplovinHelper","loadRewardedVideoAd");
            rewardVideoExecutor.loadAd();
        }
    }

    public static void setBannerPosition(int position){
        if( bannerExecutor != null ){
            AdLog.log("ApplovinHelper","setBannerAdPosition");
            bannerExecutor.setBannerPosition(position);
        }
    }
    public static void setBannerVisible( boolean visible ){
        // Calls that repeat the last request are skipped, which also avoids a needless UI-thread
        // post; the request is recorded at once, while bannerVisible changes only on the UI thread.
        if( bannerExecutor != null &&  bannerExecutor.bannerShow != visible) {
            AdLog.log("ApplovinHelper","setBannerVisible");
            bannerExecutor.showAd( visible );
        }
    }
    public static void showInterstitialAd( ){
        // When no interstitial is ready, the call is dropped without starting a load and without
        // notifying JavaScript; the rewarded show below behaves the same way.
        if( ( interstitialExecutor != null && interstitialExecutor.isReady())  ){
            AdLog.log("ApplovinHelper","showInterstitialAd");
            interstitialExecutor.showAd();

        }

    }
    public static void showRewardedVideoAd( ){
        if( ( rewardVideoExecutor != null && rewardVideoExecutor.isReady()) ){
            AdLog.log("ApplovinHelper","showRewardedVideoAd");
            rewardVideoExecutor.showAd();
        }
    }
}
