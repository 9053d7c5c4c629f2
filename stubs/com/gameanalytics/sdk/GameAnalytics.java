/*
 * Stand-in for the GameAnalytics SDK, which no registry here serves. addAdEvent writes each event
 * to Android's log instead of sending it.
 */
package com.gameanalytics.sdk;

import android.util.Log;

public class GameAnalytics {
    public static final String TAG = "GameAnalytics";

    public static void addAdEvent(GAAdAction adAction, GAAdType adType, String adSdkName, String adPlacement) {
        Log.i(TAG, adAction + " " + adType + " " + adSdkName + " " + adPlacement);
    }
}
