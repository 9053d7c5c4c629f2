/*
 * Stand-in for the AppLovin SDK's configuration, handed to SdkInitializationListener; the project
 * reads nothing from it.
 */
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
