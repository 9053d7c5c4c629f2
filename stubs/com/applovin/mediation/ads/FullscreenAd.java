/*
 * Stand-in for what AppLovin MAX's interstitial and rewarded ads share: an ad service that is not
 * part of this project. A load answers later on the main thread: an empty unit id fails, any other
 * makes the ad ready. A show of a ready ad plays it through and closes it; a show of an ad that is
 * not ready fails.
 */
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

abstract class FullscreenAd {
    static final int EMPTY_AD_UNIT_ID = -1;
    static final int AD_NOT_READY = -2;

    final MaxAd ad;
    MaxAdListener listener;
    private boolean ready;

    FullscreenAd(final String adUnitId) {
        ad = new MaxAd() {
            @Override
            public String getAdUnitId() {
                return adUnitId;
            }
        };
    }

    static void postToMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static MaxError emptyAdUnitIdError() {
        return new MaxError(EMPTY_AD_UNIT_ID, "The ad unit id is empty");
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        postToMain(new Runnable() {
            @Override
            public void run() {
                if (ad.getAdUnitId().isEmpty()) {
                    listener.onAdLoadFailed(ad.getAdUnitId(), emptyAdUnitIdError());
                } else {
                    ready = true;
                    listener.onAdLoaded(ad);
                }
            }
        });
    }

    public void showAd() {
        if (!ready) {
            postToMain(new Runnable() {
                @Override
                public void run() {
                    listener.onAdDisplayFailed(ad, new MaxError(AD_NOT_READY, "The ad is not ready"));
                }
            });
            return;
        }
        ready = false;
        // Display, play and close all happen in one main-thread task, while a real ad closes only
        // when the player dismisses it.
        postToMain(new Runnable() {
            @Override
            public void run() {
                listener.onAdDisplayed(ad);
                play();
                listener.onAdHidden(ad);
            }
        });
    }

    /**
     * What the player sees between display and close.
     */
    abstract void play();
}
