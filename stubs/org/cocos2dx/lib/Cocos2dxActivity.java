/*
 * Stand-in for the Cocos2d-x engine's Cocos2dxActivity; the engine is not part of this project.
 * It has no GL thread: runOnGLThread runs the runnable in place.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
    public void runOnGLThread(final Runnable runnable) {
        runnable.run();
    }
}
