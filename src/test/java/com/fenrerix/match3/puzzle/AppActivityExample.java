/*
 * Runs the same helper calls that the tests make but prints instead of asserting. With ShadowLog
 * streaming to standard output, each script call and analytics event appears under the step that
 * caused it. Every step is followed by idle, so callbacks queued on the main looper are delivered
 * before the next print.
 */
package com.fenrerix.match3.puzzle;

import static com.fenrerix.match3.puzzle.AppActivityRun.idle;
import static com.fenrerix.match3.puzzle.AppActivityRun.launch;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.fenrerix.NativeInterface.Ads.Applovin.ApplovinAds;
import com.fenrerix.NativeInterface.Ads.Applovin.ApplovinHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start: launches AppActivity under Robolectric and makes the calls that the game's
 * script makes, printing the log and the banner's state. Not a test: run it with
 * mvn -q test -Dtest=AppActivityExample
 */
@RunWith(RobolectricTestRunner.class)
public class AppActivityExample {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        ActivityController<AppActivity> controller = launch("banner-unit", "interstitial-unit", "rewarded-unit");
        printBanner(controller.get());

        System.out.println("-- script: show the interstitial");
        ApplovinHelper.showInterstitialAd();
        idle();
        System.out.println("-- script: show the rewarded video");
        ApplovinHelper.showRewardedVideoAd();
        idle();
        System.out.println("-- script: move the banner to the top");
        ApplovinHelper.setBannerPosition(ApplovinAds.BANNER_AT_TOP);
        idle();
        printBanner(controller.get());
        System.out.println("-- script: hide the banner");
        ApplovinHelper.setBannerVisible(false);
        idle();
        printBanner(controller.get());

        // Destroying runs onDestroy, which hands the activity to ApplovinHelper.doOnDestroy.
        controller.destroy();
    }

    private static void printBanner(AppActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The banner's container is taken as the content view's last child, and the banner as that
        // container's first child.
        RelativeLayout container = (RelativeLayout) content.getChildAt(content.getChildCount() - 1);
        View banner = container.getChildAt(0);
        // Masking keeps only the vertical gravity, so any value but TOP, including none, prints as
        // bottom.
        boolean atTop = (container.getGravity() & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP;
        // An empty container gives a null child, which fails instanceof and prints hidden.
        System.out.println("-- banner: " + (banner instanceof MaxAdView && banner.getVisibility() == View.VISIBLE
                ? "shown at the " + (atTop ? "top" : "bottom") : "hidden"));
    }
}
