/*
 * Forwards connectivity broadcasts to the screen that created the receiver. The Context given to
 * the constructor is stored, and on each broadcast its setNetworkdetail method is called if it is
 * one of the two splash activities or ExitActivity.
 */
package com.evlalor.apkenamekabhavishyajaniye.apps2019.SplashExit.Receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.evlalor.apkenamekabhavishyajaniye.apps2019.SplashExit.activities.ExitActivity;
import com.evlalor.apkenamekabhavishyajaniye.apps2019.SplashExit.activities.FirstSplashActivity;
import com.evlalor.apkenamekabhavishyajaniye.apps2019.SplashExit.activities.SecondSplashActivity;

public class NetworkChangeReceiver extends WakefulBroadcastReceiver {
    /**
     * Set only by the one-argument constructor; with the no-argument constructor it stays null, no
     * instanceof test in onReceive passes, and broadcasts are ignored.
     */
    Context context;

    public NetworkChangeReceiver() {

    }

    public NetworkChangeReceiver(Context context) {
        this.context = context;
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceive(Context context, Intent intent) {

        if (this.context instanceof FirstSplashActivity) {
            ((FirstSplashActivity) this.context).setNetworkdetail();
        } else if(this.context instanceof SecondSplashActivity){
            ((SecondSplashActivity) this.context).setNetworkdetail();
        }else if (this.context instanceof ExitActivity) {
            ((ExitActivity) this.context).setNetworkdetail();
        }
    }
}
