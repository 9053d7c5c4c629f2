/*
 * Places one MAX banner view in a full-screen RelativeLayout laid over the activity content, and
 * shows, hides, moves or destroys it. Callers record the wanted state in fields (bannerShow,
 * bannerAtTop) and post a Runnable to the UI thread. That Runnable compares the wanted state with
 * bannerVisible and changes the view only when they differ. The constructor attaches the layout
 * and starts the first load. BannerListener reacts to loads by calling showAd, and removeAd
 * destroys the view.
 */
package com.fenrerix.NativeInterface.Ads.Applovin.banner;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.fenrerix.NativeInterface.Ads.Applovin.ApplovinAds;
import com.fenrerix.b.AdLog;
import com.fenrerix.match3.puzzle.R;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Adds Banner views to the activity.
 */
public class BannerExecutor {
    private Cocos2dxActivity  mActivity;
    private         MaxAdView maxAdView;
    /**
     * bannerVisible holds what the UI thread last applied and bannerShow what was last requested;
     * the two differ while a show or hide is pending.
     */
    public          boolean   bannerVisible      = false;
    public          boolean   bannerAtTop        = false;
    private         RelativeLayout    adViewLayout = null;
    public          boolean   bannerShow         = false;

    /**
     * Constructor
     *
     * @param appActivity The activity that this will be added to
     */
    public BannerExecutor ( Activity appActivity ) {
        // The cast throws ClassCastException for an activity that is not a Cocos2dxActivity;
        // BannerListener needs that type for runOnGLThread.
        mActivity = (Cocos2dxActivity) appActivity;
        prepareAd();
    }

    public Cocos2dxActivity getActivity ( ) {
        return  mActivity;
    }

    public void prepareAd(){
        // The layout is created and attached only once, and its match-parent size lets gravity pin
        // the banner to the top or bottom edge. If the content view cannot be cast or added to,
        // the exception is discarded and the layout stays detached.
        if( adViewLayout == null ){
            adViewLayout = new RelativeLayout( mActivity );
            try {
                ( ( FrameLayout ) mActivity.findViewById( android.R.id.content ) )
                        .addView( adViewLayout , new RelativeLayout.LayoutParams(  ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT ) );
            } catch ( Exception e ) {}
        }
        if ( maxAdView == null ) {
            // The unit ID is read here, so changing it in ApplovinAds later has no effect on this
            // view.
            maxAdView = new MaxAdView( ApplovinAds.getBannerAdUnitID() , mActivity );
            maxAdView.setListener( new BannerListener( this ));
        }
        // A fresh load starts hidden; the banner appears only when showAd runs, for example from
        // BannerListener.onAdLoaded.
        bannerVisible = false;
        maxAdView.loadAd();
    }

    public void removeAd(){
        AdLog.log("BannerExecutor","executeDestroyBannerView");
        if( null != maxAdView) {
            // After this block maxAdView is null, so any pending or later show Runnable fails its
            // null check and does nothing.
            ViewGroup parent = ( (ViewGroup)maxAdView.getParent() );
            if( null != parent ){
                parent.removeView( maxAdView );
            }
            maxAdView.removeAllViews();
            maxAdView.destroy();
            maxAdView = null;
        }
        bannerVisible = false;
    }
    public void setBannerPosition( int positon ){
        // Acts only when the requested side differs from the current one; the side is recorded
        // here and in ApplovinAds for later shows, and the body repeats showAd's logic.
        if( ( !bannerAtTop &&  positon == ApplovinAds.BANNER_AT_TOP) || ( bannerAtTop &&  positon == ApplovinAds.BANNER_AT_BOTTOM) ) {
            ApplovinAds.setBannerPosition( positon );
            bannerAtTop = ApplovinAds.isBannerAtTop();
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Re-applies the last requested visibility from showAd at the new side, unless
                    // a show or hide is still pending or the view was destroyed meanwhile.
                    if (maxAdView != null && bannerVisible == bannerShow) {
                        if (bannerShow) {
                            if( maxAdView.getParent() != null ){
                                ( ( ViewGroup )maxAdView.getParent() ).removeView( maxAdView );
                            }
                            final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT );
                            params.height = mActivity.getResources().getDimensionPixelSize(R.dimen.banner_height);
                            maxAdView.setLayoutParams( params );


                            adViewLayout.setRotation( 0 );
                            adViewLayout.setTranslationX( 0 );

                            params.setMargins( 0, 0, 0, 0 );
                            adViewLayout.addView( maxAdView , params);

                            adViewLayout.setGravity( bannerAtTop ? Gravity.TOP : Gravity.BOTTOM );

                            adViewLayout.bringToFront();
                            maxAdView.setVisibility(View.VISIBLE);
                            maxAdView.startAutoRefresh();
                            bannerVisible = true;
                        }
                        else {
                            maxAdView.setVisibility(View.GONE);
                            maxAdView.stopAutoRefresh();
                            bannerVisible = false;
                        }
                    }
                }
            });
        }
    }

    public boolean shouldAutoShow( ){
        return  ApplovinAds.isAutoShowBanner();
    }

    public void showAd(boolean show) {
        // Both fields are written before posting. If showAd(true) and then showAd(false) are
        // called before the UI thread runs, the first Runnable already reads false, finds it equal
        // to bannerVisible and does nothing, and so does the second.
        bannerShow = show;
        bannerAtTop = ApplovinAds.isBannerAtTop();
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (maxAdView != null && bannerVisible != bannerShow) {
                    if (bannerShow) {
                        // A view can have only one parent and addView throws IllegalStateException
                        // otherwise, so the banner is detached before being re-added.
                        if( maxAdView.getParent() != null ){
                            ( ( ViewGroup )maxAdView.getParent() ).removeView( maxAdView );
                        }
                        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT );
                        // The height is the banner_height dimension resource, converted to pixels
                        // for the current screen.
                        params.height = mActivity.getResources().getDimensionPixelSize(R.dimen.banner_height);
                        maxAdView.setLayoutParams( params );


                        adViewLayout.setRotation( 0 );
                        adViewLayout.setTranslationX( 0 );

                        params.setMargins( 0, 0, 0, 0 );
                        adViewLayout.addView( maxAdView , params);

                        adViewLayout.setGravity( bannerAtTop ? Gravity.TOP : Gravity.BOTTOM );

                        // bringToFront moves the overlay above the other content children, so the
                        // game view doesn't cover the banner.
                        adViewLayout.bringToFront();
                        maxAdView.setVisibility(View.VISIBLE);
                        maxAdView.startAutoRefresh();
                        bannerVisible = true;
                    }
                    else {
                        // Hiding leaves the view attached but GONE and stops refreshing; the next
                        // show detaches it and adds it again.
                        maxAdView.setVisibility(View.GONE);
                        maxAdView.stopAutoRefresh();
                        bannerVisible = false;
                    }
                }
            }
        });
    }
}
