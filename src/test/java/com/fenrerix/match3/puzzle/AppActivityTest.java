/*
 * Exercises the ad path through AppActivity under Robolectric. Each test launches with its own
 * unit ids, calls ApplovinHelper as the game's script would, runs the main looper with idle so
 * that queued callbacks fire, and compares the script calls and analytics events read back from
 * the log. Banner settings sit in ApplovinAds statics that a test can change, so they are reset
 * before each test. An empty unit id forces a load failure.
 */
package com.fenrerix.match3.puzzle;

import static android.os.Looper.getMainLooper;
import static com.fenrerix.match3.puzzle.AppActivityRun.analytics;
import static com.fenrerix.match3.puzzle.AppActivityRun.idle;
import static com.fenrerix.match3.puzzle.AppActivityRun.launch;
import static com.fenrerix.match3.puzzle.AppActivityRun.messages;
import static com.fenrerix.match3.puzzle.AppActivityRun.script;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.applovin.sdk.AppLovinSdk;
import com.fenrerix.NativeInterface.Ads.Applovin.ApplovinAds;
import com.fenrerix.NativeInterface.Ads.Applovin.ApplovinHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * Without this, a test that turns auto-show off or moves the banner would change what the next
     * launch does.
     */
    @Before
    public void resetBannerSettings() {
        ApplovinAds.setAutoShowBanner(true);
        ApplovinAds.setBannerAtTop(false);
    }

    @Test
    public void startLoadsTheThreeAds() {
        Activity activity = launch("banner-start", "interstitial-start", "rewarded-start").get();

        assertEquals("max", AppLovinSdk.getInstance(activity).getMediationProvider());
        // containsAll ignores order and extra messages, so the check holds however the three load
        // callbacks interleave.
        assertTrue(script().containsAll(asList("Native.Applovin.nativeOnBannerAdLoaded('banner-start')",
                "Native.Applovin.setInterstitialIsReady();",
                "Native.Applovin.nativeOnRewardedVideoLoadSuccess('rewarded-start')")));
        assertTrue(analytics().containsAll(asList("Request Interstitial Applovin interstitial-start",
                "Loaded Banner Applovin banner-start", "Loaded Interstitial Applovin interstitial-start",
                "Loaded RewardedVideo Applovin rewarded-start")));
    }

    @Test
    public void bannerShowsHidesAndMoves() {
        Activity activity = launch("banner", "interstitial", "rewarded").get();
        RelativeLayout layout = bannerLayout(activity);
        View banner = layout.getChildAt(0);
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.banner_height), banner.getLayoutParams().height);
        // With the defaults from resetBannerSettings, the banner starts out shown at the bottom.
        assertBanner(true, Gravity.BOTTOM, layout);

        ApplovinHelper.setBannerPosition(ApplovinAds.BANNER_AT_TOP);
        idle();
        assertBanner(true, Gravity.TOP, layout);

        ApplovinHelper.setBannerVisible(false);
        idle();
        assertBanner(false, Gravity.TOP, layout);

        // Moving a hidden banner records the position but leaves the layout's gravity at TOP. The
        // move takes effect when the banner is shown again.
        ApplovinHelper.setBannerPosition(ApplovinAds.BANNER_AT_BOTTOM);
        idle();
        assertFalse(ApplovinAds.isBannerAtTop());
        assertBanner(false, Gravity.TOP, layout);

        ApplovinHelper.setBannerVisible(true);
        idle();
        assertBanner(true, Gravity.BOTTOM, layout);
    }

    @Test
    public void interstitialShowsAndReloads() {
        launch("banner", "interstitial-show", "rewarded");
        ShadowLog.clear();

        // The analytics hold one Request, after the Show, so this load on an interstitial that is
        // already loaded adds none. The Request and Loaded come from the reload after the show.
        ApplovinHelper.loadInterstitialAd();
        ApplovinHelper.showInterstitialAd();
        idle();

        assertEquals(asList("Native.Applovin.nativeOnInterstitialShown();", "Native.Applovin.setInterstitialNotReady();",
                "Native.Applovin.setInterstitialIsReady();"), script());
        assertEquals(asList("Show Interstitial Applovin interstitial-show", "Request Interstitial Applovin interstitial-show",
                "Loaded Interstitial Applovin interstitial-show"), analytics());
    }

    @Test
    public void rewardedVideoRewardsAndReloads() {
        launch("banner", "interstitial", "rewarded-show");
        assertTrue(ApplovinHelper.isRewardedVideoReady());
        ShadowLog.clear();

        ApplovinHelper.showRewardedVideoAd();
        idle();

        // One show gives started, then completed with the reward's label and amount, then closed,
        // and then a new load success.
        assertEquals(asList("Native.Applovin.nativeOnRewardedVideoStarted('rewarded-show')",
                "Native.Applovin.nativeOnRewardedVideoCompleted('rewarded-show','coins',10)",
                "Native.Applovin.nativeOnRewardedVideoClosed('rewarded-show')",
                "Native.Applovin.nativeOnRewardedVideoLoadSuccess('rewarded-show')"), script());
        assertTrue(analytics().contains("Request RewardedVideo Applovin rewarded-show"));
        assertTrue(ApplovinHelper.isRewardedVideoReady());
    }

    @Test
    public void interstitialAvailabilityReachesTheScript() {
        // No launch or idle is needed: each availability change reaches the script during the call
        // itself.
        ApplovinAds.setIntersititalAvaiable(true);
        ApplovinAds.setIntersititalAvaiable(false);

        assertEquals(asList("Native.Applovin.setInterstitialIsReady();", "Native.Applovin.setInterstitialNotReady();"), script());
    }

    @Test
    public void destroyRemovesTheBannerAndStopsTheAds() {
        ActivityController<AppActivity> controller = launch("banner", "interstitial", "rewarded");
        RelativeLayout layout = bannerLayout(controller.get());

        // The log is cleared after destroy, so teardown messages don't count and the later shows
        // must write nothing.
        controller.destroy();
        ShadowLog.clear();
        ApplovinHelper.showInterstitialAd();
        ApplovinHelper.showRewardedVideoAd();
        idle();

        assertEquals(0, layout.getChildCount());
        assertFalse(ApplovinHelper.isBannerVisible());
        assertFalse(ApplovinHelper.isRewardedVideoReady());
        assertTrue(script().isEmpty());
    }

    @Test
    public void failedInterstitialLoadRetriesSilentlyAndDropsRequests() {
        launch("banner", "", "rewarded");
        // An empty interstitial id fails each load, and the retry delay doubles: 2000 ms after the
        // first failure, 4000 ms after the retry.
        assertEquals(2000, nextTaskDelayMillis());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(4000, nextTaskDelayMillis());
        // Two loads have failed but one Request was logged, so the retry sends none. The placement
        // is the empty id, hence the trailing space.
        assertEquals(1, Collections.frequency(analytics(), "Request Interstitial Applovin "));
        ShadowLog.clear();

        // While the interstitial has never loaded, both calls are dropped without a request, a
        // failure or any script call.
        ApplovinHelper.loadInterstitialAd();
        ApplovinHelper.showInterstitialAd();
        idle();

        assertTrue(analytics().isEmpty());
        assertTrue(script().isEmpty());
    }

    @Test
    public void failedBannerAndRewardedLoadsReachTheScript() {
        launch("", "interstitial", "");
        String failure = "Native.Applovin.nativeOnRewardedVideoLoadFailure('',-1,'The ad unit id is empty')";
        assertTrue(script().contains("Native.Applovin.nativeOnAdLoadFailed('')"));
        assertTrue(analytics().contains("FailedShow Banner Applovin "));
        // The rewarded failure carries the error's code and message. Two seconds later a retry
        // fails again and adds a second copy.
        assertEquals(1, Collections.frequency(script(), failure));

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, Collections.frequency(script(), failure));

        ShadowLog.clear();
        // A show of a rewarded video that never loaded is dropped without a script call.
        ApplovinHelper.showRewardedVideoAd();
        idle();
        assertTrue(script().isEmpty());
    }

    @Test
    public void bannerWithoutAutoShowStaysHidden() {
        // Set before launch: the loaded banner still reaches the script but is never added to the
        // layout.
        ApplovinAds.setAutoShowBanner(false);
        Activity activity = launch("banner-hidden", "interstitial", "rewarded").get();
        assertTrue(script().contains("Native.Applovin.nativeOnBannerAdLoaded('banner-hidden')"));
        assertEquals(0, bannerLayout(activity).getChildCount());
        assertFalse(ApplovinHelper.isBannerVisible());
        ShadowLog.clear();

        // Hiding a banner that is already hidden logs nothing under the ApplovinHelper tag.
        ApplovinHelper.setBannerVisible(false);

        assertTrue(messages("ApplovinHelper").isEmpty());
    }

    private static RelativeLayout bannerLayout(Activity activity) {
        return (RelativeLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void assertBanner(boolean visible, int side, RelativeLayout layout) {
        assertEquals(visible, ApplovinHelper.isBannerVisible());
        assertEquals(visible ? View.VISIBLE : View.GONE, layout.getChildAt(0).getVisibility());
        assertEquals(side, layout.getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
    }

    private static long nextTaskDelayMillis() {
        // Looper task times use the uptime clock, so this gives the delay from now, for example
        // 2000 right after the first failure.
        return shadowOf(getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
    }
}
