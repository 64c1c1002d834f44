/*
 * Turns a path into an app list in two stages. SelectAllApps fetches the reply on a new thread,
 * parses it with ParseAppListJSON and caches the raw text when parsing gives a list. It then posts
 * the result, or null, to the screen on the main thread. Offline, ParseAppListJSON is called
 * directly on the cached text, and both routes write any links the reply carries into Globals.
 */
package com.evlalor.apkenamekabhavishyajaniye.apps2019.SplashExit.parser;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.evlalor.apkenamekabhavishyajaniye.apps2019.SplashExit.Global.Globals;
import com.evlalor.apkenamekabhavishyajaniye.apps2019.SplashExit.modal.AppList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Fetches the splash or exit app list from the app-list server and parses its JSON:
 * {"status": true, "ac_link": "…", "privacy_link": "…", "data": [{"app_name": "…", "app_link": "…"}]}.
 */
public class AppListJSONParser {

    public interface AppListListener {
        /** Called on the main thread with the apps, or with null when the list could not be had. */
        void OnAppListReceived(ArrayList<AppList> appList, boolean isExit);
    }

    /**
     * Fetches Globals.appListBaseUrl + path off the main thread. A good reply is cached under
     * "exit_json" or "splash_json", the one the screen reads when offline. The context is the
     * screen, which is also the listener.
     */
    public void SelectAllApps(final Context context, final String path, final boolean isExit) {
        // The context must implement AppListListener; otherwise the cast throws here, on the
        // caller's thread, before any fetch starts.
        final AppListListener listener = (AppListListener) context;
        // A handler on the main looper lets the answer reach views, which the worker thread may
        // not touch.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<AppList> appList = null;
                try {
                    String json = fetch(Globals.appListBaseUrl + path);
                    appList = ParseAppListJSON(json);
                    // Only a parsed list is cached, so a reply with a false status or bad JSON
                    // never replaces the last good one.
                    if (appList != null) {
                        Globals.setPrefString(context, isExit ? "exit_json" : "splash_json", json);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final ArrayList<AppList> result = appList;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.OnAppListReceived(result, isExit);
                    }
                });
            }
        }).start();
    }

    /**
     * The apps of a reply whose "status" is true, taking its non-empty "ac_link" and
     * "privacy_link" into Globals; null for any other reply.
     */
    public ArrayList<AppList> ParseAppListJSON(String json) throws JSONException {
        JSONObject jObj = new JSONObject(json);
        // A missing status reads as false, so such a reply gives null.
        if (!jObj.optBoolean("status")) {
            return null;
        }
        // An empty or absent link keeps the value Globals already holds.
        if (!TextUtils.isEmpty(jObj.optString("ac_link"))) {
            Globals.accountLink = jObj.optString("ac_link");
        }
        if (!TextUtils.isEmpty(jObj.optString("privacy_link"))) {
            Globals.privacyPolicy = jObj.optString("privacy_link");
        }
        // A missing or non-array "data" throws JSONException, which SelectAllApps catches and
        // turns into null.
        return SetAppListPropertiesFromJSONArray(jObj.getJSONArray("data"));
    }

    public ArrayList<AppList> SetAppListPropertiesFromJSONArray(JSONArray jsonArray) throws JSONException {
        ArrayList<AppList> appList = new ArrayList<AppList>();
        // One entry without app_name or app_link throws, so the whole list is lost rather than
        // shortened.
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject app = jsonArray.getJSONObject(i);
            appList.add(new AppList(app.getString("app_name"), app.getString("app_link")));
        }
        return appList;
    }

    private static String fetch(String address) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        // Each wait is capped at ten seconds, after which the connection throws and the screen
        // gets null.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            // Any status but 200 throws before the body is read; for example, a 500 whose body is
            // valid JSON still yields null.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("HTTP " + connection.getResponseCode() + " from " + address);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Decoding only once all bytes are in means that a multi-byte character split across
            // two 4096-byte reads is still decoded whole.
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
