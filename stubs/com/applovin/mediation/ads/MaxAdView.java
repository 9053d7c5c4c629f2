/*
 * Stand-in for AppLovin MAX's banner view: a plain Android view group, as the ad service is not
 * part of this project. A load answers later on the main thread: an empty unit id fails, any other
 * loads. The stand-in serves one banner per load, so there is nothing to refresh.
 */
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        FullscreenAd.postToMain(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (adUnitId.isEmpty()) {
                    listener.onAdLoadFailed(adUnitId, FullscreenAd.emptyAdUnitIdError());
                } else {
                    listener.onAdLoaded(new MaxAd() {
                        @Override
                        public String getAdUnitId() {
                            return adUnitId;
                        }
                    });
                }
            }
        });
    }

    /**
     * Does nothing in this stub; the real view reloads banners on a timer until stopped.
     */
    public void startAutoRefresh() {
    }

    public void stopAutoRefresh() {
    }

    /**
     * A destroyed view hears no more of its pending load.
     */
    public void destroy() {
        listener = null;
    }
}
