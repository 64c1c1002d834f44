/*
 * Immutable pair of an app's display name and its link: the grid shows the name, and a tap on it
 * opens the link.
 */
package com.evlalor.apkenamekabhavishyajaniye.apps2019.SplashExit.modal;

/**
 * One app of the splash or exit list: its name and the link that opens it.
 */
public class AppList {
    private final String appName;
    private final String appUrl;

    public AppList(String appName, String appUrl) {
        this.appName = appName;
        this.appUrl = appUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppUrl() {
        return appUrl;
    }
}
