/*
 * Shows 26 buttons, bound to the view ids a through z, and opens AlphabetDetailActivity for the
 * tapped one, passing its position 1 to 26 as a String extra named "value". A Facebook Audience
 * Network interstitial is requested once in onCreate and shown as soon as it loads, while a
 * progress overlay covers the screen until that ad loads, fails, or five seconds pass. An AdMob
 * interstitial is created and requested in onCreate, shown after each tap if it is ready, and
 * requested again whenever it is closed; its load and show helpers do nothing until
 * initAdmobInterstitial has set mInterstitialAd.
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
import com.evlalor.apkenamekabhavishyajaniye.apps2019.Like.AlphabetDetailActivity;

public class MainLike extends AppCompatActivity {
    /**
     * Numbered in alphabet order: likeButton1 is bound to R.id.a and sends "1", and so on up to
     * likeButton26, bound to R.id.z and sending "26"; these fields are only read inside onCreate.
     */
    Button likeButton1,likeButton2,likeButton3,likeButton4,
            likeButton5,likeButton6,likeButton7,likeButton8,likeButton9,
            likeButton10,likeButton11,likeButton12,likeButton13,likeButton14,likeButton15,likeButton16,likeButton17,
            likeButton18,likeButton19,likeButton20,likeButton21,likeButton22,likeButton23,likeButton24,likeButton25,
            likeButton26;
    /**
     * Facebook Audience Network interstitial, created by showFbFullAd and released in onDestroy;
     * the imported simple name InterstitialAd refers to this type.
     */
    private InterstitialAd interstitialAd;
    /**
     * AdMob interstitial, written with its full package name because the simple name
     * InterstitialAd already refers to the Facebook class; it stays null until
     * initAdmobInterstitial runs.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Overlay shown while the Facebook ad loads; it is hidden by the five-second timer, two
     * seconds after a failed load, or just before a loaded ad is shown, and hiding it a second
     * time has no further effect.
     */
    private RelativeLayout ll_Ad_Progress;

    /**
     * Order matters in this method: the AdMob ad must be created before it is requested, and
     * ll_Ad_Progress must be found before showFbFullAd, because the Facebook callbacks read that
     * field.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_like);
        // Creating the AdMob object first is required, since loadAdmobInterstitial on the next
        // line skips the request while mInterstitialAd is null.
        initAdmobInterstitial(this);
        loadAdmobInterstitial();
        // Looked up before showFbFullAd because both the Facebook callbacks and the timer below
        // hide the overlay through this field.
        ll_Ad_Progress = findViewById(R.id.ll_Ad_Progress);
        ll_Ad_Progress.setVisibility(View.VISIBLE);
        // Upper bound on how long the overlay blocks the screen: it is hidden after 5000 ms even
        // if the Facebook ad has neither loaded nor failed; the Handler is created on the main
        // thread here, so the runnable runs there too.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ll_Ad_Progress.setVisibility(View.GONE);
            }
        }, 5000);
        // Starts the Facebook request; that ad shows itself from its onAdLoaded callback instead
        // of being shown later by this activity.
        showFbFullAd();
        likeButton1 = findViewById(R.id.a);
        likeButton2 = findViewById(R.id.b);
        likeButton3 = findViewById(R.id.c);
        likeButton4 = findViewById(R.id.d);
        likeButton5 = findViewById(R.id.e);
        likeButton6 = findViewById(R.id.f);
        likeButton7 = findViewById(R.id.g);
        likeButton8 = findViewById(R.id.h);
        likeButton9 = findViewById(R.id.i);
        likeButton10 = findViewById(R.id.j);
        likeButton11 = findViewById(R.id.k);
        likeButton12 = findViewById(R.id.l);
        likeButton13 = findViewById(R.id.m);
        likeButton14 = findViewById(R.id.n);
        likeButton15 = findViewById(R.id.o);
        likeButton16 = findViewById(R.id.p);
        likeButton17 = findViewById(R.id.q);
        likeButton18 = findViewById(R.id.r);
        likeButton19 = findViewById(R.id.s);
        likeButton20 = findViewById(R.id.t);
        likeButton21 = findViewById(R.id.u);
        likeButton22 = findViewById(R.id.v);
        likeButton23 = findViewById(R.id.w);
        likeButton24 = findViewById(R.id.x);
        likeButton25 = findViewById(R.id.y);
        likeButton26 = findViewById(R.id.z);

        // Buttons 1 to 9 use the named inner listener classes and buttons 10 to 26 use the
        // anonymous listeners below; both forms behave the same and differ only in the value
        // string they send.
        likeButton1.setOnClickListener(new OpenLike1Listener());
        likeButton2.setOnClickListener(new OpenLike2Listener());
        likeButton3.setOnClickListener(new OpenLike3Listener());
        likeButton4.setOnClickListener(new OpenLike4Listener());
        likeButton5.setOnClickListener(new OpenLike5Listener());
        likeButton6.setOnClickListener(new OpenLike6Listener());
        likeButton7.setOnClickListener(new OpenLike7Listener());
        likeButton8.setOnClickListener(new OpenLike8Listener());
        likeButton9.setOnClickListener(new OpenLike9Listener());

        // Each anonymous listener sends its own button number as a String, here "10"; the detail
        // screen is started first, and the AdMob ad is then shown only if one has already finished
        // loading, otherwise the tap just opens the screen.
        likeButton10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainLike.this, AlphabetDetailActivity.class);
                i.putExtra("value", "10");
                startActivity(i);
                showAdmobIntrestitial();
            }
        });

        likeButton11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainLike.this, AlphabetDetailActivity.class);
                i.putExtra("value", "11");
                startActivity(i);
                showAdmobIntrestitial();
            }
        });
        likeButton12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainLike.this, AlphabetDetailActivity.class);
                i.putExtra("value", "12");
                startActivity(i);
                showAdmobIntrestitial();
            }
        });
        likeButton13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainLike.this, AlphabetDetailActivity.class);
                i.putExtra("value", "13");
                startActivity(i);
                showAdmobIntrestitial();
            }
        });

        likeButton14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainLike.this, AlphabetDetailActivity.class);
                i.putExtra("value", "14");
                startActivity(i);
                showAdmobIntrestitial();
            }
        });
        likeButton15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainLike.this, AlphabetDetailActivity.class);
                i.putExtra("value", "15");
                startActivity(i);
                showAdmobIntrestitial();
            }
        });
        likeButton16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainLike.this, AlphabetDetailActivity.class);
                i.putExtra("value", "16");
                startActivity(i);
                showAdmobIntrestitial();
            }
        });
        likeButton17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainLike.this, AlphabetDetailActivity.class);
                i.putExtra("value", "17");
                startActivity(i);
                showAdmobIntrestitial();
            }
        });
        likeButton18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainLike.this, AlphabetDetailActivity.class);
                i.putExtra("value", "18");
                startActivity(i);
                showAdmobIntrestitial();
            }
        });
        likeButton19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainLike.this, AlphabetDetailActivity.class);
                i.putExtra("value", "19");
                startActivity(i);
                showAdmobIntrestitial();
            }
        });
        likeButton20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainLike.this, AlphabetDetailActivity.class);
                i.putExtra("value", "20");
                startActivity(i);
                showAdmobIntrestitial();
            }
        });
        likeButton21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainLike.this, AlphabetDetailActivity.class);
                i.putExtra("value", "21");
                startActivity(i);
                showAdmobIntrestitial();
            }
        });
        likeButton22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainLike.this, AlphabetDetailActivity.class);
                i.putExtra("value", "22");
                startActivity(i);
                showAdmobIntrestitial();
            }
        });
        likeButton23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainLike.this, AlphabetDetailActivity.class);
                i.putExtra("value", "23");
                startActivity(i);
                showAdmobIntrestitial();
            }
        });
        likeButton24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainLike.this, AlphabetDetailActivity.class);
                i.putExtra("value", "24");
                startActivity(i);
                showAdmobIntrestitial();
            }
        });
        likeButton25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainLike.this, AlphabetDetailActivity.class);
                i.putExtra("value", "25");
                startActivity(i);
                showAdmobIntrestitial();
            }
        });
        // Last button, bound to R.id.z, sends "26", the top of the range.
        likeButton26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(MainLike.this, AlphabetDetailActivity.class);
                i.putExtra("value", "26");
                startActivity(i);
                showAdmobIntrestitial();
            }
        });
    }

    /**
     * Only defers to the superclass; no ad state is refreshed on resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Frees the Facebook ad before the activity is torn down; the null check covers the case where
     * showFbFullAd never ran.
     */
    @Override
    protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Opens AlphabetDetailActivity with "value" set to "1" for the button bound to R.id.a;
     * OpenLike2Listener through OpenLike9Listener below repeat this with "2" through "9".
     */
    class OpenLike1Listener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Intent i = new Intent(MainLike.this, AlphabetDetailActivity.class);
            i.putExtra("value", "1");
            startActivity(i);
            showAdmobIntrestitial();
        }
    }

    class OpenLike2Listener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Intent i = new Intent(MainLike.this, AlphabetDetailActivity.class);
            i.putExtra("value", "2");
            startActivity(i);
            showAdmobIntrestitial();
        }
    }

    class OpenLike3Listener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Intent i = new Intent(MainLike.this, AlphabetDetailActivity.class);
            i.putExtra("value", "3");
            startActivity(i);
            showAdmobIntrestitial();
        }
    }

    class OpenLike4Listener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Intent i = new Intent(MainLike.this, AlphabetDetailActivity.class);
            i.putExtra("value", "4");
            startActivity(i);
            showAdmobIntrestitial();
        }
    }

    class OpenLike5Listener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Intent i = new Intent(MainLike.this, AlphabetDetailActivity.class);
            i.putExtra("value", "5");
            startActivity(i);
            showAdmobIntrestitial();
        }
    }

    class OpenLike6Listener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Intent i = new Intent(MainLike.this, AlphabetDetailActivity.class);
            i.putExtra("value", "6");
            startActivity(i);
            showAdmobIntrestitial();
        }
    }

    class OpenLike7Listener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Intent i = new Intent(MainLike.this, AlphabetDetailActivity.class);
            i.putExtra("value", "7");
            startActivity(i);
            showAdmobIntrestitial();
        }
    }

    class OpenLike8Listener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Intent i = new Intent(MainLike.this, AlphabetDetailActivity.class);
            i.putExtra("value", "8");
            startActivity(i);
            showAdmobIntrestitial();
        }
    }

    class OpenLike9Listener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Intent i = new Intent(MainLike.this, AlphabetDetailActivity.class);
            i.putExtra("value", "9");
            startActivity(i);
            showAdmobIntrestitial();
        }
    }

    /**
     * Creates the Facebook interstitial from the placement id in R.string.fb_inter, attaches the
     * listener, and only then calls loadAd, so the callbacks are in place before any load result
     * can arrive; it is called only from onCreate.
     */
    private void showFbFullAd() {
        interstitialAd = new InterstitialAd(MainLike.this, getString(R.string.fb_inter));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // On failure the error code and message are logged under tag "hr" and the overlay
                // is hidden two seconds later; no new request is made, so no Facebook ad appears
                // for the rest of this activity.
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
                // The ad is shown straight from the load callback; the isAdLoaded check keeps show
                // from being called on an ad that is not ready, and the overlay is hidden just
                // before the ad opens.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    ll_Ad_Progress.setVisibility(View.GONE);
                    interstitialAd.show();
                }
            }

            // The remaining callbacks are left empty, so clicking or dismissing the Facebook ad
            // neither reloads it nor changes the overlay.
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
     * Builds the AdMob interstitial from the ad unit id in R.string.admob_inter and attaches its
     * listener; it requests nothing itself, so loadAdmobInterstitial must follow it.
     */
    private void initAdmobInterstitial(Context context) {
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_inter));

        AdListener adListener = new AdListener() {
            // The only callback with its own action: after the user closes an ad, a fresh one is
            // requested so that a later button tap can show it.
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                loadAdmobInterstitial();
            }

            // A failed load is passed to the superclass only; onAdClosed is the only other place
            // that requests a new ad, so nothing is requested again after a failure.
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
     * Sends a default AdRequest; it silently does nothing when initAdmobInterstitial has not run
     * yet.
     */
    private void loadAdmobInterstitial() {
        if (mInterstitialAd != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Shows the AdMob ad only if a load has finished; it is called after every button tap, so taps
     * made while the ad is still loading open the detail screen with no ad.
     */
    private void showAdmobIntrestitial() {
        if (mInterstitialAd != null) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
    }
}
