/*
 * Stand-in for the Cocos2d-x engine's JavaScript bridge; the engine is not part of this project.
 * evalString writes the script it would evaluate to Android's log, so a run shows every call that
 * the game's script would receive.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascript";

    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
