/*
 * Stand-in for the AppLovin MAX ad description, with the one member this project reads.
 */
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}
