/*
 * Static state that the splash screens, the exit screen and the list parser share, with small
 * helpers over the platform's connectivity and default-preference services. The parser fills the
 * two link fields from a reply and caches the raw reply through setPrefString. A screen calls
 * CheckNet to choose between fetching and reading that cache back with getPrefString.
 */
package com.evlalor.apkenamekabhavishyajaniye.apps2019.SplashExit.Global;

import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import com.evlalor.apkenamekabhavishyajaniye.apps2019.SplashExit.modal.AppList;

import java.util.ArrayList;

/**
 * State and helpers shared by the splash and exit screens.
 */
public class Globals {

    /** Where the app-list server answers; the splash and exit paths are added to it. */
    public static String appListBaseUrl = "http://127.0.0.1:8000";

    /** The exit screen's apps, kept between visits. Never null. */
    public static ArrayList<AppList> exitAppList = new ArrayList<AppList>();
    /**
     * Taken from a reply's non-empty "ac_link" by the parser; stays "" until one arrives and keeps
     * its last value when a later reply leaves it out.
     */
    public static String accountLink = "";
    public static String privacyPolicy = "";

    public static Typeface setFont(Context context) {
        return Typeface.SANS_SERIF;
    }

    /**
     * No active network gives null and so counts as offline, as does a known network that is not
     * connected.
     */
    public static boolean CheckNet(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /** The default shared preference under the key, or "" when it is unset. */
    public static String getPrefString(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    public static void setPrefString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
