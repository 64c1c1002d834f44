/*
 * Shows eleven buttons that each open the Till activity with a string extra "value" from "1" to
 * "11", alongside interstitial ads from two SDKs. onCreate builds and starts loading a Google
 * Mobile Ads interstitial, then shows a progress overlay and requests a Facebook interstitial that
 * is displayed as soon as it loads. The first of three events removes the overlay: a 5-second
 * timer, the Facebook load callback, or a point 2 seconds after a Facebook error. Buttons one to
 * nine use named listener classes and buttons ten and eleven use anonymous ones, but every one
 * starts Till and then shows the AdMob ad only if it has loaded; closing that ad loads the next.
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
import com.evlalor.apkenamekabhavishyajaniye.apps2019.Face.Till;

public class MainFace extends AppCompatActivity {


    /**
     * Eleven buttons bound to R.id.face1 through face11 in onCreate; they are used only there, to
     * attach listeners.
     */
    Button face1Button;
    Button face2Button;
    Button face3Button;
    Button face4Button;
    Button face5Button;
    Button face6Button;
    Button face7Button;
    Button face8Button;
    Button face9Button;
    Button face10Button;
    Button face11Button;
    /**
     * Facebook interstitial made in showFbFullAd; its listener checks it before showing, and
     * onDestroy releases it.
     */
    private com.facebook.ads.InterstitialAd interstitialAd;
    /**
     * AdMob interstitial shared by all eleven click paths and refilled after each close.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Overlay that covers the screen during the Facebook load; assigned before showFbFullAd so the
     * callbacks find it set.
     */
    private RelativeLayout ll_Ad_Progress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_face);

        // The ad is built before it is loaded: loadAdmobInterstitial skips the request while
        // mInterstitialAd is null, and starting now gives the ad time before the first tap.
        initAdmobInterstitial(this);
        loadAdmobInterstitial();

        // Progress overlay is hidden after at most 5 seconds, even if no ad arrives
        ll_Ad_Progress = findViewById(R.id.ll_Ad_Progress);
        ll_Ad_Progress.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ll_Ad_Progress.setVisibility(View.GONE);
            }
        }, 5000);
        // Runs after the overlay is visible and the fallback timer is posted, so a slow or failed
        // Facebook load still ends with the overlay gone.
        showFbFullAd();

        face1Button = findViewById(R.id.face1);
        face2Button = findViewById(R.id.face2);
        face3Button = findViewById(R.id.face3);
        face4Button = findViewById(R.id.face4);
        face5Button = findViewById(R.id.face5);
        face6Button = findViewById(R.id.face6);
        face7Button = findViewById(R.id.face7);
        face8Button = findViewById(R.id.face8);
        face9Button = findViewById(R.id.face9);
        face10Button = findViewById(R.id.face10);
        face11Button = findViewById(R.id.face11);

        face1Button.setOnClickListener(new FaceOneClickListener());
        face2Button.setOnClickListener(new FaceTwoClickListener());
        face3Button.setOnClickListener(new FaceThreeClickListener());
        face4Button.setOnClickListener(new FaceFourClickListener());
        face5Button.setOnClickListener(new FaceFiveClickListener());
        face6Button.setOnClickListener(new FaceSixClickListener());
        face7Button.setOnClickListener(new FaceSevenClickListener());
        face8Button.setOnClickListener(new FaceEightClickListener());
        face9Button.setOnClickListener(new FaceNineClickListener());
        // Buttons ten and eleven use inline listeners with the same steps as the named classes; a
        // tap on face10 puts the two-character string "10" under key "value".
        face10Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainFace.this, Till.class);
                intent.putExtra("value", "10");
                startActivity(intent);
                showAdmobIntrestitial();
            }
        });
        // Same steps as face10, sending "11" to Till.
        face11Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainFace.this, Till.class);
                intent.putExtra("value", "11");
                startActivity(intent);
                showAdmobIntrestitial();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Frees the Facebook ad when the activity ends; the null check covers a destroy before the
        // field was set.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    private void showFbFullAd() {
        // Makes a new Facebook interstitial for the fb_inter placement on each call; it is shown
        // from onAdLoaded, not from here.
        interstitialAd = new com.facebook.ads.InterstitialAd(MainFace.this, getString(R.string.fb_inter));
        com.facebook.ads.InterstitialAdListener interstitialAdListener = new com.facebook.ads.InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {

                // Error details go to the log under tag "hr", and the overlay is removed 2000 ms
                // later; an error at 4 seconds would be hidden at 6, so the 5-second timer hides
                // the overlay first.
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
                // The overlay is hidden before the show so it is not left on screen when the ad
                // closes; show runs only for an ad reported as loaded.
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

        // The ad unit id is read from the admob_inter string and set here, before any load
        // request.
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
        mInterstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_inter));
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // A shown interstitial is single use, so each close requests another; without
                // this, at most one AdMob ad could appear per visit to this screen.
                loadAdmobInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // No retry on failure: isLoaded stays false and taps open Till with no ad.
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

    /**
     * Sends a default request with no extra targeting; it does nothing before
     * initAdmobInterstitial has run.
     */
    private void loadAdmobInterstitial() {

        if (mInterstitialAd != null) {
            AdRequest interstitialRequest_admob = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(interstitialRequest_admob);
        }
    }

    /**
     * Shows only a fully loaded ad and otherwise returns at once, so the ad never holds up a tap.
     */
    private void showAdmobIntrestitial() {

        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }


    /**
     * Opens Till with "1"; the eight classes that follow differ only in the string, "2" to "9".
     */
    class FaceOneClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(MainFace.this, Till.class);
            intent.putExtra("value", "1");
            startActivity(intent);
            // The ad is tried after startActivity, so navigation happens whether or not one is
            // ready.
            showAdmobIntrestitial();
        }
    }

    class FaceTwoClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(MainFace.this, Till.class);
            intent.putExtra("value", "2");
            startActivity(intent);
            showAdmobIntrestitial();
        }
    }

    class FaceThreeClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(MainFace.this, Till.class);
            intent.putExtra("value", "3");
            startActivity(intent);
            showAdmobIntrestitial();
        }
    }

    class FaceFourClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(MainFace.this, Till.class);
            intent.putExtra("value", "4");
            startActivity(intent);
            showAdmobIntrestitial();
        }
    }

    class FaceFiveClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(MainFace.this, Till.class);
            intent.putExtra("value", "5");
            startActivity(intent);
            showAdmobIntrestitial();
        }
    }

    class FaceSixClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(MainFace.this, Till.class);
            intent.putExtra("value", "6");
            startActivity(intent);
            showAdmobIntrestitial();
        }
    }

    class FaceSevenClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(MainFace.this, Till.class);
            intent.putExtra("value", "7");
            startActivity(intent);
            showAdmobIntrestitial();
        }
    }

    class FaceEightClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(MainFace.this, Till.class);
            intent.putExtra("value", "8");
            startActivity(intent);
            showAdmobIntrestitial();
        }
    }

    /**
     * Last named listener, for face9, sending "9"; buttons ten and eleven are wired inline in
     * onCreate.
     */
    class FaceNineClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(MainFace.this, Till.class);
            intent.putExtra("value", "9");
            startActivity(intent);
            showAdmobIntrestitial();
        }
    }
}
