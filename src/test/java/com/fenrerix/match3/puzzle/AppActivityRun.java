/*
 * Gives the tests one way to start the game and read what it produced. launch sets the three unit
 * ids and builds the activity, then drains the main looper so that queued callbacks have run.
 * script and analytics pull, in log order, the messages that the JavaScript bridge and
 * GameAnalytics wrote.
 */
package com.fenrerix.match3.puzzle;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.fenrerix.NativeInterface.Ads.Applovin.ApplovinAds;
import com.gameanalytics.sdk.GameAnalytics;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Launches AppActivity as the game does, and reads what reached the script and the analytics.
 */
public class AppActivityRun {
    public static ActivityController<AppActivity> launch(String bannerId, String interstitialId, String rewardedId) {
        // The ids are set before setup, because the loads started from onCreate report these ids.
        ApplovinAds.setBannerAdUnitID(bannerId);
        ApplovinAds.setInterstitialAdUnitID(interstitialId);
        ApplovinAds.setRewardedVideoAdUnitID(rewardedId);
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        idle();
        return controller;
    }

    public static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    public static List<String> script() {
        return messages(Cocos2dxJavascriptJavaBridge.TAG);
    }

    public static List<String> analytics() {
        return messages(GameAnalytics.TAG);
    }

    /**
     * A tag with nothing logged gives an empty list.
     */
    public static List<String> messages(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
