/*
 * Shows five buttons that each open the Eye1 activity with a string extra "value" from "1" to "5",
 * with interstitial ads from two SDKs wrapped around that navigation. On create it builds a Google
 * Mobile Ads interstitial and starts loading it, then requests a Facebook interstitial while a
 * progress overlay covers the screen, and shows that ad as soon as it loads. Clicks always start
 * Eye1 and then show the AdMob ad only if it is ready; dismissing that ad loads the next one.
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
import com.evlalor.apkenamekabhavishyajaniye.apps2019.Eye.Eye1;

public class MainEye extends AppCompatActivity {


    /**
     * Bound to R.id.eye1 through eye5 in onCreate, with one listener class for each.
     */
    Button eye1Button;
    Button eye2Button;
    Button eye3Button;
    Button eye4Button;
    Button eye5Button;
    private com.facebook.ads.InterstitialAd interstitialAd;
    /**
     * The one AdMob interstitial for the activity's lifetime; its listener refills it after each
     * close.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Looked up before showFbFullAd runs, because the Facebook callbacks hide this view.
     */
    private RelativeLayout ll_Ad_Progress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_eye);

        // Order matters here: the ad object has to exist before loadAdmobInterstitial, which skips
        // the request when the field is null.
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
        // The overlay is already visible and its 5-second fallback is already posted, so however
        // this load ends, the screen is covered for 5 seconds at most.
        showFbFullAd();

        eye1Button = findViewById(R.id.eye1);
        eye2Button = findViewById(R.id.eye2);
        eye3Button = findViewById(R.id.eye3);
        eye4Button = findViewById(R.id.eye4);
        eye5Button = findViewById(R.id.eye5);


        eye1Button.setOnClickListener(new EyeOneClickListener());
        eye2Button.setOnClickListener(new EyeTwoClickListener());
        eye3Button.setOnClickListener(new EyeThreeClickListener());
        eye4Button.setOnClickListener(new EyeFourClickListener());
        eye5Button.setOnClickListener(new EyeFiveClickListener());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Releases the Facebook ad when the activity goes away; the null check covers a destroy
        // before the field was set.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    private void showFbFullAd() {
        interstitialAd = new com.facebook.ads.InterstitialAd(MainEye.this, getString(R.string.fb_inter));
        com.facebook.ads.InterstitialAdListener interstitialAdListener = new com.facebook.ads.InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {

                // On a load error the overlay is removed after 2000 ms; an error 1 second in hides
                // it at 3 seconds, before the 5-second timer would.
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
                // The ad is shown as soon as it arrives, and the overlay is removed first so it
                // does not linger behind the ad.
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

        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
        mInterstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_inter));
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Each close starts a new load, since a shown interstitial cannot be reused; the
                // next click shows the new ad only if it has finished loading by then.
                loadAdmobInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // Nothing retries after a failure, so later clicks open Eye1 without an ad.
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

    private void showAdmobIntrestitial() {

        // When no ad is ready the method just returns, and navigation goes on as before.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }


    /**
     * Opens Eye1 with "1"; the four classes that follow send "2" to "5" and are otherwise the
     * same.
     */
    class EyeOneClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(MainEye.this, Eye1.class);
            intent.putExtra("value", "1");
            startActivity(intent);
            // The ad is attempted after startActivity, so reaching Eye1 never depends on it.
            showAdmobIntrestitial();
        }
    }

    class EyeTwoClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(MainEye.this, Eye1.class);
            intent.putExtra("value", "2");
            startActivity(intent);
            showAdmobIntrestitial();
        }
    }

    class EyeThreeClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(MainEye.this, Eye1.class);
            intent.putExtra("value", "3");
            startActivity(intent);
            showAdmobIntrestitial();
        }
    }

    class EyeFourClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(MainEye.this, Eye1.class);
            intent.putExtra("value", "4");
            startActivity(intent);
            showAdmobIntrestitial();
        }
    }

    /**
     * Fifth listener, for eye5, sending "5".
     */
    class EyeFiveClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(MainEye.this, Eye1.class);
            intent.putExtra("value", "5");
            startActivity(intent);
            showAdmobIntrestitial();
        }
    }

}
