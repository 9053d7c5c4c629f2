/*
 * Checks that RewardVideoListener, over a RewardVideoExecutor holding a launched activity,
 * forwards a click and a display failure to the script with the unit id. The failure becomes a
 * playback error carrying code 3 and 'no fill' after the id. Only the click reaches analytics: a
 * failed rewarded show logs no FailedShow event, unlike the interstitial.
 */
package com.fenrerix.NativeInterface.Ads.Applovin.rewardvideo;

import static com.fenrerix.match3.puzzle.AppActivityRun.analytics;
import static com.fenrerix.match3.puzzle.AppActivityRun.launch;
import static com.fenrerix.match3.puzzle.AppActivityRun.script;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoListenerTest {
    @Test
    public void playerEventsReachTheScript() {
        RewardVideoListener listener = new RewardVideoListener(new RewardVideoExecutor(launch("banner", "interstitial", "rewarded").get()));
        MaxAd ad = () -> "rewarded";
        ShadowLog.clear();

        listener.onAdClicked(ad);
        listener.onAdDisplayFailed(ad, new MaxError(3, "no fill"));

        assertEquals(asList("Native.Applovin.nativeOnRewardedVideoClicked('rewarded')",
                "Native.Applovin.nativeOnRewardedVideoPlaybackError('rewarded',3,'no fill')"), script());
        assertEquals(asList("Clicked RewardedVideo Applovin rewarded"), analytics());
    }
}
