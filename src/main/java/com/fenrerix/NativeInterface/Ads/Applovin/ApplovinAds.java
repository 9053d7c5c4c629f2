/*
 * Holds the static banner, interstitial and rewarded configuration that other classes read, and
 * turns native ad events into JavaScript calls on the Native.Applovin object, run through
 * Cocos2dxJavascriptJavaBridge.evalString. The setters are plain static writes with no checks, so
 * values must be stored before the code that reads them runs; for example, the banner unit ID must
 * be set before BannerExecutor is constructed. Each event method builds one call string and
 * evaluates it at once on the calling thread. BannerListener first posts these calls to the GL
 * thread.
 */
package com.fenrerix.NativeInterface.Ads.Applovin;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class ApplovinAds {
    /**
     * Position codes used by setBannerPosition; callers' ints are compared against them by value.
     */
    public static int BANNER_AT_TOP = 0;
    public static int BANNER_AT_BOTTOM = 1;

    /**
     * Unit IDs start empty, and the getters return them unchanged until a setter stores a value.
     * BannerExecutor reads the banner ID only once, when it creates its MaxAdView.
     */
    private static String BANNER_UNIT_ID = "";
    private static String INTERSTITIAL_UNIT_ID = "";
    private static String REWARDED_UNIT_ID = "";
    private static boolean IS_BANNER_AT_TOP = false;
    /**
     * Defaults to true, so BannerListener shows a loaded banner unless setAutoShowBanner(false)
     * runs first.
     */
    private static boolean IS_AUTO_SHOW_BANNER = true;

    public static String getBannerAdUnitID(){
        return  BANNER_UNIT_ID;
    }
    public static String getInterstitialAdUnitID(){
        return INTERSTITIAL_UNIT_ID;
    }
    public static String getRewardedVideoAdUnitID(){
        return  REWARDED_UNIT_ID;
    }
    public static boolean  isAutoShowBanner(){
        return  IS_AUTO_SHOW_BANNER;
    }
    public static boolean  isBannerAtTop(){
        return  IS_BANNER_AT_TOP;
    }

    public static void nativeOnAdClicked(String adUnitId) {
        // The ID is placed inside single quotes as a JavaScript string literal, so an ID of abc
        // yields Native.Applovin.nativeOnAdClicked('abc'); every one-argument event below follows
        // the same pattern.
        String action = String.format("Native.Applovin.nativeOnAdClicked('%s')",adUnitId);
        Cocos2dxJavascriptJavaBridge.evalString(action);
    }

    public static void nativeOnAdCollapsed(String adUnitId) {
        String action = String.format("Native.Applovin.nativeOnAdCollapsed('%s')",adUnitId);
        Cocos2dxJavascriptJavaBridge.evalString(action);
    }

    public static void nativeOnAdDisplayFailed(String adUnitId) {
        String action = String.format("Native.Applovin.nativeOnAdDisplayFailed('%s')",adUnitId);
        Cocos2dxJavascriptJavaBridge.evalString(action);
    }

    public static void nativeOnAdDisplayed(String adUnitId) {
        String action = String.format("Native.Applovin.nativeOnAdDisplayed('%s')",adUnitId);
        Cocos2dxJavascriptJavaBridge.evalString(action);
    }

    public static void nativeOnAdExpanded(String adUnitId) {
        String action = String.format("Native.Applovin.nativeOnAdExpanded('%s')",adUnitId);
        Cocos2dxJavascriptJavaBridge.evalString(action);
    }

    public static void nativeOnAdHidden(String adUnitId) {
        String action = String.format("Native.Applovin.nativeOnAdHidden('%s')",adUnitId);
        Cocos2dxJavascriptJavaBridge.evalString(action);
    }

    public static void nativeOnAdLoadFailed(String adUnitId) {
        String action = String.format("Native.Applovin.nativeOnAdLoadFailed('%s')",adUnitId);
        Cocos2dxJavascriptJavaBridge.evalString(action);
    }


    public static void nativeOnRewardedVideoClicked(String adUnitId) {
        String action = String.format("Native.Applovin.nativeOnRewardedVideoClicked('%s')",adUnitId);
        Cocos2dxJavascriptJavaBridge.evalString(action);
    }

    public static void nativeOnRewardedVideoClosed(String adUnitId) {
        String action = String.format("Native.Applovin.nativeOnRewardedVideoClosed('%s')",adUnitId);
        Cocos2dxJavascriptJavaBridge.evalString(action);
    }

    public static void nativeOnRewardedVideoCompleted(String adUnitId,String rewardName,int rewardValue) {
        // The reward name is quoted but the value is written with %d as a bare number, e.g.
        // ('u','coins',5) gives nativeOnRewardedVideoCompleted('u','coins',5).
        String action = String.format("Native.Applovin.nativeOnRewardedVideoCompleted('%s','%s',%d)",
                adUnitId,rewardName,rewardValue);
        Cocos2dxJavascriptJavaBridge.evalString(action);
    }

    public static void nativeOnRewardedVideoLoadFailure(String adUnitId,int code,String message) {
        // The JavaScript arguments are, in order, the quoted unit ID, the bare numeric code and
        // the quoted message, matching the Java parameter order.
        String action = String.format("Native.Applovin.nativeOnRewardedVideoLoadFailure('%s',%d,'%s')",
                adUnitId,code,message);
        Cocos2dxJavascriptJavaBridge.evalString(action);
    }

    public static void nativeOnRewardedVideoLoadSuccess(String adUnitId) {
        String action = String.format("Native.Applovin.nativeOnRewardedVideoLoadSuccess('%s')",adUnitId);
        Cocos2dxJavascriptJavaBridge.evalString(action);
    }

    public static void nativeOnRewardedVideoPlaybackError(String adUnitId,int code,String message) {
        String action = String.format("Native.Applovin.nativeOnRewardedVideoPlaybackError('%s',%d,'%s')",
                adUnitId,code,message);
        Cocos2dxJavascriptJavaBridge.evalString(action);
    }

    public static void nativeOnRewardedVideoStarted(String adUnitId) {
        String action = String.format("Native.Applovin.nativeOnRewardedVideoStarted('%s')",adUnitId);
        Cocos2dxJavascriptJavaBridge.evalString(action);
    }

    public static void nativeOnInterstitialShown() {
        // Interstitial callbacks without arguments use fixed call strings, so nothing is
        // formatted.
        String  action = "Native.Applovin.nativeOnInterstitialShown();";
        Cocos2dxJavascriptJavaBridge.evalString(action);
    }
    public static void  nativeOnInterstitialClicked(){
        String  action = "Native.Applovin.nativeOnInterstitialClicked();";
        Cocos2dxJavascriptJavaBridge.evalString(action);
    }
    public static void nativeOnInterstitialDismissed(){
        // A dismissed interstitial is reported to JavaScript as not ready, and a loaded one
        // (below) as ready; no separate dismissed event is sent.
        String action = "Native.Applovin.setInterstitialNotReady();";
        Cocos2dxJavascriptJavaBridge.evalString(action);
    }
    public static void nativeOnInterstitialFailed(int errorCode,String errorMessage){
        // Here the numeric error code comes first and the message second, with no unit ID, unlike
        // the rewarded failure calls, which lead with the unit ID.
        String action = String.format("Native.Applovin.nativeOnInterstitialFailed(%d,'%s')",errorCode,errorMessage);
        Cocos2dxJavascriptJavaBridge.evalString(action);
    }
    public static void  nativeOnInterstitialLoaded(){
        String action = "Native.Applovin.setInterstitialIsReady();";
        Cocos2dxJavascriptJavaBridge.evalString(action);
    }
    public static void nativeOnBannerAdLoaded(String adUnitId){
        String action = String.format("Native.Applovin.nativeOnBannerAdLoaded('%s')",adUnitId);
        Cocos2dxJavascriptJavaBridge.evalString(action);
    }

    public static void setBannerAdUnitID(String id){
        BANNER_UNIT_ID = id;
    }
    public static void setBannerAtTop(boolean isOnTop){
        IS_BANNER_AT_TOP = isOnTop;
    }
    public static void setAutoShowBanner(boolean autoshow ){
        IS_AUTO_SHOW_BANNER = autoshow;
    }
    public static void setBannerPosition( int pos){
        // Only a value equal to BANNER_AT_TOP (0) selects the top; 1 and any other int, such as 5,
        // select the bottom.
        IS_BANNER_AT_TOP = (pos == BANNER_AT_TOP);
    }
    public static void setIntersititalAvaiable( boolean ready){
        // Sends the same two calls that nativeOnInterstitialLoaded and
        // nativeOnInterstitialDismissed send, so other code can set the JavaScript ready flag
        // directly.
        String action =  (ready) ? "Native.Applovin.setInterstitialIsReady();" : "Native.Applovin.setInterstitialNotReady();";
        Cocos2dxJavascriptJavaBridge.evalString(action);
    }
    public static void setInterstitialAdUnitID(String id){
        INTERSTITIAL_UNIT_ID = id;
    }

    public static void setRewardedVideoAdUnitID(String id){
        REWARDED_UNIT_ID = id;
    }



}
