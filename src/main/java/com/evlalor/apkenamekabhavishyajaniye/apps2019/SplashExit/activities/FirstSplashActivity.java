/*
 * Runs the launcher's app grid. Each connectivity broadcast that reaches the receiver registered
 * in onResume calls setNetworkdetail. That method either starts a background fetch through the
 * parser or parses the cached splash reply at once. Both paths end in OnAppListReceived, which
 * swaps in the new list and adapter. Tapping an app opens its link, and Start opens whatever
 * nextScreen returns, which a subclass may change.
 */
package com.evlalor.apkenamekabhavishyajaniye.apps2019.SplashExit.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.evlalor.apkenamekabhavishyajaniye.apps2019.R;
import com.evlalor.apkenamekabhavishyajaniye.apps2019.SplashExit.Global.Globals;
import com.evlalor.apkenamekabhavishyajaniye.apps2019.SplashExit.Receiver.NetworkChangeReceiver;
import com.evlalor.apkenamekabhavishyajaniye.apps2019.SplashExit.adapter.ExitApplistAdapter;
import com.evlalor.apkenamekabhavishyajaniye.apps2019.SplashExit.modal.AppList;
import com.evlalor.apkenamekabhavishyajaniye.apps2019.SplashExit.parser.AppListJSONParser;

import org.json.JSONException;

import java.util.ArrayList;

/**
 * Launcher. It shows the splash list of other apps, from the server when online or from the
 * cached "splash_json" when offline, and its Start button leads on to SecondSplashActivity.
 */
public class FirstSplashActivity extends AppCompatActivity implements AppListJSONParser.AppListListener {

    private GridView rvAppList;
    /**
     * Always the same list that the grid's adapter holds, since item clicks index into it by
     * position; it is replaced only by a non-null list.
     */
    private ArrayList<AppList> splashAppList = new ArrayList<AppList>();
    private AppListJSONParser objAppListJSONParser;
    private NetworkChangeReceiver mNetworkBroadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        objAppListJSONParser = new AppListJSONParser();
        rvAppList = findViewById(R.id.rvAppList);
        rvAppList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Position 2 opens the link of the third app shown; when no app can view the
                    // link the platform throws, and a toast appears instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(splashAppList.get(position).getAppUrl())));
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(FirstSplashActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
        findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going through nextScreen lets SecondSplashActivity reuse this whole screen and
                // change only the target.
                startActivity(new Intent(FirstSplashActivity.this, nextScreen()));
            }
        });
    }

    /** The screen that Start opens. */
    protected Class<?> nextScreen() {
        return SecondSplashActivity.class;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The sticky connectivity broadcast calls setNetworkdetail at once, and again on each change.
        mNetworkBroadcastReceiver = new NetworkChangeReceiver(this);
        registerReceiver(mNetworkBroadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so a paused screen neither refetches nor stacks
        // up a second receiver when it resumes.
        unregisterReceiver(mNetworkBroadcastReceiver);
    }

    /** Called by the connectivity receiver: the server's list when online, else the cached one. */
    public void setNetworkdetail() {
        if (Globals.CheckNet(this)) {
            // Returns at once; the list arrives later on the main thread through
            // OnAppListReceived, and false makes a good reply be cached as splash_json.
            objAppListJSONParser.SelectAllApps(this, "/app_link/sticker_master_apps_2019_splash/", false);
        } else {
            try {
                // Runs on the calling thread under the parser's own rules, so a cached reply also
                // restores the account and privacy links in Globals.
                OnAppListReceived(objAppListJSONParser.ParseAppListJSON(Globals.getPrefString(this, "splash_json")), false);
            } catch (JSONException e) {
                // Nothing cached yet: the grid stays as it is.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void OnAppListReceived(ArrayList<AppList> appList, boolean isExit) {
        // Null comes from a failed fetch or from a reply without a true status, and leaves the
        // previous list and grid showing.
        if (appList != null) {
            splashAppList = appList;
            rvAppList.setAdapter(new ExitApplistAdapter(this, splashAppList, true, false));
        }
    }
}
