/*
 * Stand-in for GameAnalytics' ad action enum, with the constants this project uses.
 */
package com.gameanalytics.sdk;

public enum GAAdAction {
    Clicked, Show, FailedShow, Request, Loaded
}
