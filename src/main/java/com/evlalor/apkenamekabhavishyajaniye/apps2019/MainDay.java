/*
 * Presents seven buttons that each open the Monday activity with a string extra "value" set to "1"
 * through "7", while interstitial ads from two SDKs run beside that navigation. onCreate builds a
 * Google Mobile Ads interstitial and starts loading it, then shows a progress overlay and requests
 * a Facebook interstitial that is shown as soon as it loads. The first of three events hides the
 * overlay: a 5-second timer, the Facebook load callback, or a point 2 seconds after a Facebook
 * error. Every click starts the target activity and then shows the AdMob ad only if one is ready,
 * and closing that ad starts the next load.
 */
package com.evlalor.apkenamekabhavishyajaniye.apps2019;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.evlalor.apkenamekabhavishyajaniye.apps2019.Day.Monday;

public class MainDay extends AppCompatActivity {


    Button day1Button;
    Button day2Button;
    Button day3Button;
    Button day4Button;
    Button day5Button;
    Button day6Button;
    Button day7Button;
    /**
     * Created in showFbFullAd; its own listener reads it to check the load, and onDestroy releases
     * it.
     */
    private com.facebook.ads.InterstitialAd interstitialAd;
    /**
     * Built once in initAdmobInterstitial and reused by every click; load and show both check for
     * null in case they run before it exists.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Overlay shown while the Facebook ad loads; it must be assigned before showFbFullAd, whose
     * callbacks hide it.
     */
    private RelativeLayout ll_Ad_Progress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_day);

        // The AdMob ad is set up before it is loaded because loadAdmobInterstitial does nothing
        // while the field is null; loading here gives the ad time to be ready by the first click.
        initAdmobInterstitial(this);
        loadAdmobInterstitial();

        // Progress overlay is hidden after at most 5 seconds, even if no ad arrives
        ll_Ad_Progress = findViewById(R.id.ll_Ad_Progress);
        ll_Ad_Progress.setVisibility(View.VISIBLE);
        // A Handler created on the UI thread posts back to it, so the runnable may change the
        // view; hiding an overlay that a callback already hid has no further effect.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ll_Ad_Progress.setVisibility(View.GONE);
            }
        }, 5000);
        showFbFullAd();

        day1Button = findViewById(R.id.day1);
        day2Button = findViewById(R.id.day2);
        day3Button = findViewById(R.id.day3);
        day4Button = findViewById(R.id.day4);
        day5Button = findViewById(R.id.day5);
        day6Button = findViewById(R.id.day6);
        day7Button = findViewById(R.id.day7);


        day1Button.setOnClickListener(new DayOneClickListener());
        day2Button.setOnClickListener(new DayTwoClickListener());
        day3Button.setOnClickListener(new DayThreeClickListener());
        day4Button.setOnClickListener(new DayFourClickListener());
        day5Button.setOnClickListener(new DayFiveClickListener());
        day6Button.setOnClickListener(new DaySixClickListener());
        day7Button.setOnClickListener(new DaySevenClickListener());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Creates a new Facebook interstitial for the fb_inter placement, attaches the listener and
     * starts the load; the ad is shown later in onAdLoaded, not here.
     */
    private void showFbFullAd() {
        interstitialAd = new com.facebook.ads.InterstitialAd(MainDay.this, getString(R.string.fb_inter));
        com.facebook.ads.InterstitialAdListener interstitialAdListener = new com.facebook.ads.InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {

                // Logs the code and message under tag "hr", then hides the overlay after 2000 ms;
                // if the error arrives more than 3 seconds in, the 5-second timer from onCreate
                // hides the overlay first.
                Log.i("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ll_Ad_Progress.setVisibility(View.GONE);
                    }
                }, 2000);


            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The overlay is hidden before the show so it is gone when the ad is dismissed;
                // the isAdLoaded check keeps show from running on an ad that is not ready.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    ll_Ad_Progress.setVisibility(View.GONE);
                    interstitialAd.show();

                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        interstitialAd.setAdListener(interstitialAdListener);
        interstitialAd.loadAd();

    }

    private void initAdmobInterstitial(Context context) {

        // The unit id comes from the admob_inter string and is set before any load is requested.
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
        mInterstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_inter));
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // A shown interstitial cannot be shown again, so each close requests a fresh one;
                // without this, at most one AdMob ad could appear per activity instance.
                loadAdmobInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // Nothing retries here: after a failed load isLoaded stays false, and clicks
                // simply open the activity with no ad.
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });
    }

    private void loadAdmobInterstitial() {

        if (mInterstitialAd != null) {
            AdRequest interstitialRequest_admob = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(interstitialRequest_admob);
        }
    }

    /**
     * Returns at once when no ad has loaded, so a click never waits on the network.
     */
    private void showAdmobIntrestitial() {

        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }


    /**
     * Opens Monday with "1"; the six classes below differ only in that string, from "2" to "7".
     */
    class DayOneClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(MainDay.this, Monday.class);
            intent.putExtra("value", "1");
            startActivity(intent);
            // The ad is attempted only after startActivity, so navigation happens whether or not
            // an ad is ready.
            showAdmobIntrestitial();
        }
    }

    class DayTwoClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(MainDay.this, Monday.class);
            intent.putExtra("value", "2");
            startActivity(intent);
            showAdmobIntrestitial();
        }
    }

    class DayThreeClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(MainDay.this, Monday.class);
            intent.putExtra("value", "3");
            startActivity(intent);
            showAdmobIntrestitial();
        }
    }

    class DayFourClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(MainDay.this, Monday.class);
            intent.putExtra("value", "4");
            startActivity(intent);
            showAdmobIntrestitial();
        }
    }

    class DayFiveClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(MainDay.this, Monday.class);
            intent.putExtra("value", "5");
            startActivity(intent);
            showAdmobIntrestitial();
        }
    }

    class DaySixClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(MainDay.this, Monday.class);
            intent.putExtra("value", "6");
            startActivity(intent);
            showAdmobIntrestitial();
        }
    }

    /**
     * Last of the seven listeners; it sends "7" for the day7 button.
     */
    class DaySevenClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(MainDay.this, Monday.class);
            intent.putExtra("value", "7");
            startActivity(intent);
            showAdmobIntrestitial();
        }
    }
}
