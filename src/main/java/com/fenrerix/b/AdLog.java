package com.fenrerix.b;

import android.util.Log;

/**
 * Writes ad messages to Android's log under the caller's tag.
 */
public class AdLog {
    /**
     * Writes at debug level, under whatever tag the caller passes.
     */
    public static void log(String tag, String message){
        Log.d(tag, message);
    }
}
