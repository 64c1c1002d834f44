/*
 * Shows twelve buttons, bound to the view ids mesh through min, and opens the Mesh activity for
 * the tapped one with its position 1 to 12 as a String extra named "value". A Facebook Audience
 * Network interstitial is loaded once in onCreate and shown as soon as it loads, with a progress
 * overlay covering the screen until then, a failure, or five seconds. An AdMob interstitial is
 * requested in onCreate, shown after each tap when ready, and requested again after each close;
 * its helpers do nothing until initAdmobInterstitial has run.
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
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.evlalor.apkenamekabhavishyajaniye.apps2019.Love.Mesh;

public class MainLove extends AppCompatActivity {

    /**
     * Declaration order differs from wiring order: kanyaButton is listed first but is bound to
     * R.id.kanya and sends "6"; the values follow onCreate, from meshButton sending "1" to
     * minButton1 sending "12".
     */
    Button kanyaButton, meshButton, vrushButton, mithunButton, karkButton, lionButton, tualButton, vrushikButton,
            dhanuButton, makarButton, kumbhButton, minButton1;
    /**
     * Facebook interstitial, loaded by showFbFullAd and released in onDestroy.
     */
    private InterstitialAd interstitialAd;
    /**
     * AdMob interstitial under its full package name, since the simple name InterstitialAd is
     * taken by the Facebook import; null until initAdmobInterstitial runs.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Overlay hidden by the five-second timer, two seconds after a Facebook failure, or just
     * before a loaded Facebook ad is shown.
     */
    private RelativeLayout ll_Ad_Progress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_love);
        // The AdMob object must exist before the request on the next line, which is skipped while
        // mInterstitialAd is null.
        initAdmobInterstitial(this);
        loadAdmobInterstitial();
        // Found before the timer and showFbFullAd, both of which hide the overlay through this
        // field.
        ll_Ad_Progress = findViewById(R.id.ll_Ad_Progress);
        ll_Ad_Progress.setVisibility(View.VISIBLE);
        // Hides the overlay after 5000 ms whatever state the Facebook ad is in.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ll_Ad_Progress.setVisibility(View.GONE);
            }
        }, 5000);
        showFbFullAd();
        meshButton = findViewById(R.id.mesh);
        vrushButton = findViewById(R.id.vrush);
        mithunButton = findViewById(R.id.mithun);
        karkButton = findViewById(R.id.kark);
        lionButton = findViewById(R.id.lion);
        kanyaButton = findViewById(R.id.kanya);
        tualButton = findViewById(R.id.tual);
        vrushikButton = findViewById(R.id.vrushik);
        dhanuButton = findViewById(R.id.dhanu);
        makarButton = findViewById(R.id.makar);
        kumbhButton = findViewById(R.id.kumbh);
        minButton1 = findViewById(R.id.min);

        // Buttons 1 to 9 use the named listener classes and buttons 10 to 12 use anonymous ones;
        // each differs only in the value string sent to Mesh.
        meshButton.setOnClickListener(new OpenLove1Listener());
        vrushButton.setOnClickListener(new OpenLove2Listener());
        mithunButton.setOnClickListener(new OpenLove3Listener());
        karkButton.setOnClickListener(new OpenLove4Listener());
        lionButton.setOnClickListener(new OpenLove5Listener());
        kanyaButton.setOnClickListener(new OpenLove6Listener());
        tualButton.setOnClickListener(new OpenLove7Listener());
        vrushikButton.setOnClickListener(new OpenLove8Listener());
        dhanuButton.setOnClickListener(new OpenLove9Listener());
        // Each tap starts Mesh first and then shows the AdMob ad only if it has already loaded.
        makarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainLove.this, Mesh.class);
                i.putExtra("value", "10");
                startActivity(i);
                showAdmobIntrestitial();
            }
        });
        kumbhButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainLove.this, Mesh.class);
                i.putExtra("value", "11");
                startActivity(i);
                showAdmobIntrestitial();
            }
        });
        // Last button, sends "12", the top of the range.
        minButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainLove.this, Mesh.class);
                i.putExtra("value", "12");
                startActivity(i);
                showAdmobIntrestitial();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Releases the Facebook ad if showFbFullAd created it.
     */
    @Override
    protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Sends "1" for meshButton; OpenLove2Listener through OpenLove9Listener repeat this with "2"
     * through "9", in the wiring order of onCreate.
     */
    class OpenLove1Listener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Intent i = new Intent(MainLove.this, Mesh.class);
            i.putExtra("value", "1");
            startActivity(i);
            showAdmobIntrestitial();
        }
    }

    class OpenLove2Listener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Intent i = new Intent(MainLove.this, Mesh.class);
            i.putExtra("value", "2");
            startActivity(i);
            showAdmobIntrestitial();
        }
    }

    class OpenLove3Listener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Intent i = new Intent(MainLove.this, Mesh.class);
            i.putExtra("value", "3");
            startActivity(i);
            showAdmobIntrestitial();
        }
    }

    class OpenLove4Listener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Intent i = new Intent(MainLove.this, Mesh.class);
            i.putExtra("value", "4");
            startActivity(i);
            showAdmobIntrestitial();
        }
    }

    class OpenLove5Listener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Intent i = new Intent(MainLove.this, Mesh.class);
            i.putExtra("value", "5");
            startActivity(i);
            showAdmobIntrestitial();
        }
    }

    class OpenLove6Listener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Intent i = new Intent(MainLove.this, Mesh.class);
            i.putExtra("value", "6");
            startActivity(i);
            showAdmobIntrestitial();
        }
    }

    class OpenLove7Listener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Intent i = new Intent(MainLove.this, Mesh.class);
            i.putExtra("value", "7");
            startActivity(i);
            showAdmobIntrestitial();
        }
    }

    class OpenLove8Listener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Intent i = new Intent(MainLove.this, Mesh.class);
            i.putExtra("value", "8");
            startActivity(i);
            showAdmobIntrestitial();
        }
    }

    class OpenLove9Listener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Intent i = new Intent(MainLove.this, Mesh.class);
            i.putExtra("value", "9");
            startActivity(i);
            showAdmobIntrestitial();
        }
    }


    /**
     * Builds the Facebook interstitial from R.string.fb_inter and attaches its listener before
     * loadAd, so the callbacks are in place when the load result arrives.
     */
    private void showFbFullAd() {
        interstitialAd = new InterstitialAd(MainLove.this, getString(R.string.fb_inter));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // A failure is logged under tag "hr" and the overlay is hidden after two seconds;
                // no further request follows.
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
                // A loaded ad is shown at once, with the overlay hidden just before it opens.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    ll_Ad_Progress.setVisibility(View.GONE);
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        interstitialAd.loadAd();
    }

    /**
     * Creates the AdMob ad with the unit id from R.string.admob_inter and attaches its listener;
     * it does not request an ad itself.
     */
    private void initAdmobInterstitial(Context context) {
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_inter));

        AdListener adListener = new AdListener() {
            // Closing an ad triggers a fresh request; apart from onCreate this is the only place a
            // new AdMob ad is requested.
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                loadAdmobInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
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
        };
        mInterstitialAd.setAdListener(adListener);
    }

    /**
     * Sends a default request; it has no effect before initAdmobInterstitial has run.
     */
    private void loadAdmobInterstitial() {
        if (mInterstitialAd != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Does nothing unless an AdMob ad has finished loading.
     */
    private void showAdmobIntrestitial() {
        if (mInterstitialAd != null) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
    }
}
