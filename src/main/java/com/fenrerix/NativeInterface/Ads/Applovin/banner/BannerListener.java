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


    /**
     * Called from the SDK; ad work stays on the UI thread, and every script notification is posted
     * to the GL thread, where the JavaScript bridge runs.
     */
    @Override
    public void onAdLoaded( final MaxAd banner )
    {
        GameAnalytics.addAdEvent(GAAdAction.Loaded,GAAdType.Banner,"Applovin",banner.getAdUnitId());
        // Auto-show happens only for a banner not yet visible, so a refresh load does not re-add
        // the view.
        if ( executor.shouldAutoShow( ) ) {
            if ( !executor.bannerVisible ) {
                executor.showAd( true );
            }
        }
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
        // A load failure is recorded in analytics as a failed show.
        GameAnalytics.addAdEvent(GAAdAction.FailedShow,GAAdType.Banner,"Applovin",adUnitId);
        executor.getActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                ApplovinAds.nativeOnAdLoadFailed(adUnitId);
            }
        });
    }

    @Override
    public void onAdDisplayFailed( final MaxAd adUnitId, final MaxError error )
    {
        executor.getActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                ApplovinAds.nativeOnAdDisplayFailed(adUnitId.getAdUnitId());
            }
        });
    }

    @Override
    public void onAdDisplayed( final MaxAd unitId )
    {
        executor.getActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                ApplovinAds.nativeOnAdDisplayed(unitId.getAdUnitId());
            }
        });
    }

    @Override
    public void onAdHidden( final MaxAd unitId )
    {
        executor.getActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                ApplovinAds.nativeOnAdHidden(unitId.getAdUnitId());
            }
        });
    }

    @Override
    public void onAdClicked( final MaxAd unitId )
    {
        GameAnalytics.addAdEvent(GAAdAction.Clicked,GAAdType.Banner,"Applovin",unitId.getAdUnitId());
        executor.getActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                ApplovinAds.nativeOnAdClicked(unitId.getAdUnitId());
            }
        });
    }

    @Override
    public void onAdExpanded( final MaxAd unitId ){
        // Expansion is the only banner event recorded as a show in analytics.
        GameAnalytics.addAdEvent(GAAdAction.Show,GAAdType.Banner,"Applovin",unitId.getAdUnitId());
        executor.getActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                ApplovinAds.nativeOnAdExpanded(unitId.getAdUnitId());
            }
        });
    }
    @Override
    public void onAdCollapsed( final MaxAd unitId ){
        executor.getActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                ApplovinAds.nativeOnAdCollapsed(unitId.getAdUnitId());
            }
        });
    }
}
