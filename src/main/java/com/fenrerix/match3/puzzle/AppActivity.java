/*
 * Hands the activity to ApplovinHelper at both ends of its life: doOnCreate runs after the base
 * class's onCreate, and doOnDestroy runs before the base class's onDestroy.
 */
package com.fenrerix.match3.puzzle;

import android.os.Bundle;

import com.fenrerix.NativeInterface.Ads.Applovin.ApplovinHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: joins the AppLovin bridge to its lifecycle.
 */
public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplovinHelper.doOnCreate(this);
    }

    @Override
    protected void onDestroy() {
        ApplovinHelper.doOnDestroy(this);
        super.onDestroy();
    }
}
