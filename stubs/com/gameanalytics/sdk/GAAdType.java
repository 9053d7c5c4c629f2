/*
 * Stand-in for GameAnalytics' ad type enum, with the constants this project uses.
 */
package com.gameanalytics.sdk;

public enum GAAdType {
    RewardedVideo, Interstitial, Banner
}
