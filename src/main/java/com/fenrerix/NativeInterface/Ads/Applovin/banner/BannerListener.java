/*
 * Receives MAX banner callbacks for one BannerExecutor and records some of them with
 * GameAnalytics. It forwards each callback to the matching ApplovinAds method through
 * runOnGLThread, so the JavaScript is evaluated on the Cocos GL thread. The load callback also
 * drives auto-show through the executor.
 */
package com.fenrerix.NativeInterface.Ads.Applovin.banner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.fenrerix.NativeInterface.Ads.Applovin.ApplovinAds;
import com.gameanalytics.sdk.GAAdAction;
import com.gameanalytics.sdk.GAAdType;
import com.gameanalytics.sdk.GameAnalytics;

/**
 * The implementation of the ad view listener interface provided by AppLovin MAX
 */
class BannerListener implements MaxAdViewAdListener
{
    private final BannerExecutor  executor;

    BannerListener( final BannerExecutor e )
    {
        executor = e;
    }


    @Override
    public void onAdLoaded( final MaxAd banner )
    {
        GameAnalytics.addAdEvent(GAAdAction.Loaded,GAAdType.Banner,"Applovin",banner.getAdUnitId());
        // While auto-show is on and the banner is not shown, each successful load calls
        // showAd(true). That call also replaces a pending hide, because showAd overwrites
        // bannerShow.
        if ( executor.shouldAutoShow( ) ) {
            if ( !executor.bannerVisible ) {
                executor.showAd( true );
            }
        }
        // The parameters are final so that the Runnable can capture them; the unit ID is read when
        // the Runnable runs on the GL thread.
        executor.getActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                ApplovinAds.nativeOnBannerAdLoaded(banner.getAdUnitId());
            }
        });
    }

    @Override
    public void onAdLoadFailed( final String adUnitId, final MaxError error )
    {
        // A failed load is recorded as GAAdAction.FailedShow, using the unit ID passed by MAX,
        // because no MaxAd exists for a failed load.
        GameAnalytics.addAdEvent(GAAdAction.FailedShow,GAAdType.Banner,"Applovin",adUnitId);
        executor.getActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                ApplovinAds.nativeOnAdLoadFailed(adUnitId);
            }
        });
    }

    @Override
    public void onAdDisplayFailed( final MaxAd ad, final MaxError error )
    {
        // Display, display-failure, hide and collapse events are forwarded without an analytics
        // event, while click and expand events also record Clicked and Show.
        executor.getActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                ApplovinAds.nativeOnAdDisplayFailed(ad.getAdUnitId());
            }
        });
    }

    @Override
    public void onAdDisplayed( final MaxAd ad )
    {
        executor.getActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                ApplovinAds.nativeOnAdDisplayed(ad.getAdUnitId());
            }
        });
    }

    @Override
    public void onAdHidden( final MaxAd ad )
    {
        executor.getActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                ApplovinAds.nativeOnAdHidden(ad.getAdUnitId());
            }
        });
    }

    @Override
    public void onAdClicked( final MaxAd ad )
    {
        GameAnalytics.addAdEvent(GAAdAction.Clicked,GAAdType.Banner,"Applovin",ad.getAdUnitId());
        executor.getActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                ApplovinAds.nativeOnAdClicked(ad.getAdUnitId());
            }
        });
    }

    @Override
    public void onAdExpanded( final MaxAd ad ){
        GameAnalytics.addAdEvent(GAAdAction.Show,GAAdType.Banner,"Applovin",ad.getAdUnitId());
        executor.getActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                ApplovinAds.nativeOnAdExpanded(ad.getAdUnitId());
            }
        });
    }
    @Override
    public void onAdCollapsed( final MaxAd ad ){
        executor.getActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                ApplovinAds.nativeOnAdCollapsed(ad.getAdUnitId());
            }
        });
    }
}
