/*
 * Checks that InterstitialListener, over an InterstitialExecutor holding a launched activity,
 * forwards a click and a display failure to the script and to analytics. Neither script call names
 * the unit id. The failure passes the error's code and message instead, here 3 and 'no fill', and
 * counts as FailedShow.
 */
package com.fenrerix.NativeInterface.Ads.Applovin.interstitial;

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
public class InterstitialListenerTest {
    @Test
    public void playerEventsReachTheScript() {
        InterstitialListener listener = new InterstitialListener(new InterstitialExecutor(launch("banner", "interstitial", "rewarded").get()));
        MaxAd ad = () -> "interstitial";
        // The log is cleared after launch, so only these two events are compared.
        ShadowLog.clear();

        listener.onAdClicked(ad);
        listener.onAdDisplayFailed(ad, new MaxError(3, "no fill"));

        assertEquals(asList("Native.Applovin.nativeOnInterstitialClicked();", "Native.Applovin.nativeOnInterstitialFailed(3,'no fill')"), script());
        assertEquals(asList("Clicked Interstitial Applovin interstitial", "FailedShow Interstitial Applovin interstitial"), analytics());
    }
}
