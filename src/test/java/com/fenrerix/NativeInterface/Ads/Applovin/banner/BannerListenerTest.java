/*
 * Checks that BannerListener, over a BannerExecutor holding a launched activity, turns each of six
 * banner callbacks into one script call naming the ad unit, in call order. Of these, only clicks
 * and displays reach analytics.
 */
package com.fenrerix.NativeInterface.Ads.Applovin.banner;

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
public class BannerListenerTest {
    @Test
    public void playerEventsReachTheScript() {
        BannerListener listener = new BannerListener(new BannerExecutor(launch("banner", "interstitial", "rewarded").get()));
        // MaxAd has one method, so a lambda returning the unit id serves as the ad.
        MaxAd ad = () -> "banner";
        // The log is cleared after launch, so the load messages don't count.
        ShadowLog.clear();

        listener.onAdClicked(ad);
        listener.onAdExpanded(ad);
        listener.onAdCollapsed(ad);
        listener.onAdDisplayed(ad);
        // The failure reaches the script with the unit id alone, and the error's code and message
        // are dropped.
        listener.onAdDisplayFailed(ad, new MaxError(3, "no fill"));
        listener.onAdHidden(ad);

        assertEquals(asList("Native.Applovin.nativeOnAdClicked('banner')", "Native.Applovin.nativeOnAdExpanded('banner')",
                "Native.Applovin.nativeOnAdCollapsed('banner')", "Native.Applovin.nativeOnAdDisplayed('banner')",
                "Native.Applovin.nativeOnAdDisplayFailed('banner')", "Native.Applovin.nativeOnAdHidden('banner')"), script());
        assertEquals(asList("Clicked Banner Applovin banner", "Show Banner Applovin banner"), analytics());
    }
}
