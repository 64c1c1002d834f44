/*
 * Presents thirteen buttons, each of which opens the Benefits screen with a string extra "value"
 * from "1" to "13", and wraps that navigation with two interstitial ad networks. On creation the
 * activity shows a progress overlay. It also creates and preloads an AdMob interstitial for later
 * clicks, and loads a Facebook interstitial that is shown as soon as it arrives. The overlay is
 * hidden when the Facebook ad loads, two seconds after a Facebook error, or by a fixed five-second
 * timer. After each click the AdMob ad is shown only if it is already loaded, and closing it
 * starts the next load.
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
import com.evlalor.apkenamekabhavishyajaniye.apps2019.Name.Benefits;

public class MainName extends AppCompatActivity {
    Button benefitsButton, meshButton, vrushButton, mithunButton,karkButton;
    Button lionButton, kanyaButton, tualButton, dhanuButton, vrushikButton;
    Button makarButton, kumbhButton, minButton;
    /**
     * This field uses its full package name because the short name InterstitialAd is imported from
     * the Facebook SDK and used for the field below.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private InterstitialAd interstitialAd;
    /**
     * This overlay is shown while the startup ad loads. Several delayed callbacks hide it, and
     * hiding it again once it is already gone has no further effect.
     */
    private RelativeLayout ll_Ad_Progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_name);


        // Init must come before load, because loadAdmobInterstitial does nothing while
        // mInterstitialAd is null. Swapping these two calls would silently skip the first request.
        initAdmobInterstitial(this);
        loadAdmobInterstitial();
        ll_Ad_Progress = findViewById(R.id.ll_Ad_Progress);
        ll_Ad_Progress.setVisibility(View.VISIBLE);
        // This timer is a fallback so the overlay does not stay up past about five seconds, even
        // if the Facebook ad neither loads nor reports an error.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ll_Ad_Progress.setVisibility(View.GONE);
            }
        }, 5000);

        // ll_Ad_Progress is assigned above this call, so the Facebook listener's callbacks can
        // hide it whenever they fire.
        showFbFullAd();

        benefitsButton = findViewById(R.id.benefits);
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
        minButton = findViewById(R.id.min);


        // Click mapping: benefits passes "1", mesh "2", vrush "3", mithun "4", kark "5", lion "6",
        // kanya "7", tual "8" and vrushik "9". The four anonymous listeners below continue with
        // "10" to "13".
        benefitsButton.setOnClickListener(new BenefitClickListener1());
        meshButton.setOnClickListener(new BenefitClickListener2());
        vrushButton.setOnClickListener(new BenefitClickListener3());
        mithunButton.setOnClickListener(new BenefitClickListener4());
        karkButton.setOnClickListener(new BenefitClickListener5());
        lionButton.setOnClickListener(new BenefitClickListener6());
        kanyaButton.setOnClickListener(new BenefitClickListener7());
        tualButton.setOnClickListener(new BenefitClickListener8());
        vrushikButton.setOnClickListener(new BenefitClickListener9());


        dhanuButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent benefitsIntent = new Intent(MainName.this, Benefits.class);
                benefitsIntent.putExtra("value", "10");
                startActivity(benefitsIntent);
                // The Benefits activity is started first and the ad is attempted afterwards, so
                // navigation happens whether or not an ad is ready.
                showAdmobIntrestitial();
            }
        });


        makarButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent benefitsIntent = new Intent(MainName.this, Benefits.class);
                benefitsIntent.putExtra("value", "11");
                startActivity(benefitsIntent);
                showAdmobIntrestitial();
            }
        });

        kumbhButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent benefitsIntent = new Intent(MainName.this, Benefits.class);

                benefitsIntent.putExtra("value", "12");
                startActivity(benefitsIntent);
                showAdmobIntrestitial();
            }
        });

        minButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent benefitsIntent = new Intent(MainName.this, Benefits.class);

                benefitsIntent.putExtra("value", "13");
                startActivity(benefitsIntent);
                showAdmobIntrestitial();
            }
        });
    }

    /**
     * This only defers to the superclass. Ads are not reloaded on resume, so a new AdMob request
     * is made only at creation or after an ad is closed.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // interstitialAd is set in showFbFullAd during onCreate, and the null check covers a
        // destroy before that point. destroy releases the Facebook ad before the activity goes
        // away.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Listener classes 1 to 9 differ only in the value they pass. Each is an inner class so it can
     * use MainName.this as the intent's context and call the private ad helper.
     */
    class BenefitClickListener1 implements View.OnClickListener {
        @Override
        public void onClick(View arg0) {
            Intent benefitsIntent = new Intent(MainName.this, Benefits.class);
            benefitsIntent.putExtra("value", "1");
            startActivity(benefitsIntent);
            showAdmobIntrestitial();
        }
    }

    class BenefitClickListener2 implements View.OnClickListener {
        @Override
        public void onClick(View arg0) {

            Intent benefitsIntent = new Intent(MainName.this, Benefits.class);
            benefitsIntent.putExtra("value", "2");
            startActivity(benefitsIntent);
            showAdmobIntrestitial();

        }
    }

    class BenefitClickListener3 implements View.OnClickListener {
        @Override
        public void onClick(View arg0) {
            Intent benefitsIntent = new Intent(MainName.this, Benefits.class);
            benefitsIntent.putExtra("value", "3");
            startActivity(benefitsIntent);
            showAdmobIntrestitial();
        }
    }

    class BenefitClickListener4 implements View.OnClickListener {
        @Override
        public void onClick(View arg0) {
            Intent benefitsIntent = new Intent(MainName.this, Benefits.class);
            benefitsIntent.putExtra("value", "4");
            startActivity(benefitsIntent);
            showAdmobIntrestitial();
        }
    }

    class BenefitClickListener5 implements View.OnClickListener {
        @Override
        public void onClick(View arg0) {
            Intent benefitsIntent = new Intent(MainName.this, Benefits.class);
            benefitsIntent.putExtra("value", "5");
            startActivity(benefitsIntent);
            showAdmobIntrestitial();
        }
    }

    class BenefitClickListener6 implements View.OnClickListener {
        @Override
        public void onClick(View arg0) {
            Intent benefitsIntent = new Intent(MainName.this, Benefits.class);
            benefitsIntent.putExtra("value", "6");
            startActivity(benefitsIntent);
            showAdmobIntrestitial();
        }
    }

    class BenefitClickListener7 implements View.OnClickListener {
        @Override
        public void onClick(View arg0) {
            Intent benefitsIntent = new Intent(MainName.this, Benefits.class);
            benefitsIntent.putExtra("value", "7");
            startActivity(benefitsIntent);
            showAdmobIntrestitial();
        }
    }

    class BenefitClickListener8 implements View.OnClickListener {
        @Override
        public void onClick(View arg0) {
            Intent benefitsIntent = new Intent(MainName.this, Benefits.class);
            benefitsIntent.putExtra("value", "8");
            startActivity(benefitsIntent);
            showAdmobIntrestitial();
        }
    }

    class BenefitClickListener9 implements View.OnClickListener {
        @Override
        public void onClick(View arg0) {
            Intent benefitsIntent = new Intent(MainName.this, Benefits.class);
            benefitsIntent.putExtra("value", "9");
            startActivity(benefitsIntent);
            showAdmobIntrestitial();
        }
    }

    //....fb intrestitial....
    private void showFbFullAd() {

        // A new ad object is built on each call, with its placement id read from the fb_inter
        // string resource. Only onCreate calls this, once per activity instance.
        interstitialAd = new InterstitialAd(this, this.getString(R.string.fb_inter));
        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

                // The error code and message go to logcat under the tag "hr". No retry is made, so
                // no Facebook ad appears for this activity instance.
                Log.i("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());

                // The overlay is hidden two seconds after the error, and whichever of this and the
                // five-second timer runs first removes it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ll_Ad_Progress.setVisibility(View.GONE);
                    }
                }, 2000);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The ad is shown here rather than right after loadAd, because loading is
                // asynchronous. The overlay is hidden just before the ad is displayed.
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
        });

        interstitialAd.loadAd();


    }

    ////....admob intrestitial....

    private void initAdmobInterstitial(Context context) {
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
        mInterstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_inter));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Reloading on close keeps an ad ready for the next button click, since each
                // loaded interstitial can be shown only once.
                loadAdmobInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // Failure is not retried here. After a failed load isLoaded stays false, and
                // clicks show no ad until a later load succeeds, which only onCreate or onAdClosed
                // can trigger.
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
        // The null check makes this a no-op before initAdmobInterstitial has run.
        if (mInterstitialAd != null) {
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    private void showAdmobIntrestitial() {
        // show is called only when isLoaded is true, so clicks made while a load is pending, or
        // after a failure, just skip the ad.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
