/*
 * Presents a grid of 31 day buttons; a tap opens Birthdate with the chosen day passed as a String
 * extra under the key "value". Two interstitial ad networks run side by side. A Facebook Audience
 * Network ad is requested once in onCreate and shown as soon as it loads. An AdMob ad is created
 * and loaded in advance, then shown after a day tap if it is ready. A progress overlay shown at
 * start is hidden by whichever comes first: the Facebook ad loading, two seconds after a Facebook
 * error, or a five-second timer.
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
import com.evlalor.apkenamekabhavishyajaniye.apps2019.Birth.Birthdate;

public class MainBirth extends AppCompatActivity {

    /**
     * The AdMob interstitial is fully qualified because the simple name InterstitialAd is already
     * imported from the Facebook SDK. It stays null until initAdmobInterstitial runs, and both the
     * load and show helpers check for that.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * There is one field per calendar day, 1 to 31. Each is bound by id in onCreate and given a
     * listener that sends its own day number.
     */
    Button day1Button, day2Button, day3Button, day4Button, day5Button, day6Button, day7Button, day8Button, day9Button,
            day10Button, day11Button, day12Button, day13Button, day14Button, day15Button, day16Button, day17Button, day18Button, day19Button, day20Button,
            day21Button, day22Button, day23Button, day24Button, day25Button, day26Button, day27Button, day28Button, day29Button, day30Button, day31Button;
    /**
     * Facebook interstitial created in showFbFullAd and released in onDestroy through destroy().
     */
    private InterstitialAd interstitialAd ;
    /**
     * Overlay shown while the first ad is pending. Only the five-second timer and the Facebook
     * callbacks change its visibility; the AdMob listener never touches it.
     */
    private RelativeLayout ll_Ad_Progress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_birth);

        ll_Ad_Progress = findViewById(R.id.ll_Ad_Progress);
        // Made visible before any ad request starts. Setting View.GONE later also removes it from
        // the layout pass.
        ll_Ad_Progress.setVisibility(View.VISIBLE);

        // Fallback timeout: after 5000 ms the overlay is hidden even if no Facebook callback has
        // arrived. If the ad already hid it, setting GONE again changes nothing. The no-argument
        // Handler binds to the current thread's Looper, the main thread during onCreate, so the
        // view change runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {


                ll_Ad_Progress.setVisibility(View.GONE);

            }
        },5000);

        // Order matters for AdMob: initAdmobInterstitial must create mInterstitialAd before
        // loadAdmobInterstitial runs, or the load's null check skips the request. The Facebook
        // request is independent and starts first.
        showFbFullAd();
        initAdmobInterstitial(this);
        loadAdmobInterstitial();

        // After ten, the ids follow a tens-and-units pattern: one1 to one9 are days 11 to 19, two1
        // to two9 are days 21 to 29, and three1 is day 31. For example, day17Button comes from
        // R.id.one7.
        day1Button = findViewById(R.id.one);
        day2Button = findViewById(R.id.two);
        day3Button = findViewById(R.id.three);
        day4Button = findViewById(R.id.four);
        day5Button = findViewById(R.id.five);
        day6Button = findViewById(R.id.six);
        day7Button = findViewById(R.id.seven);
        day8Button = findViewById(R.id.eight);
        day9Button = findViewById(R.id.nine);
        day10Button = findViewById(R.id.ten);
        day11Button = findViewById(R.id.one1);
        day12Button = findViewById(R.id.one2);
        day13Button = findViewById(R.id.one3);
        day14Button = findViewById(R.id.one4);
        day15Button = findViewById(R.id.one5);
        day16Button = findViewById(R.id.one6);
        day17Button = findViewById(R.id.one7);
        day18Button = findViewById(R.id.one8);
        day19Button = findViewById(R.id.one9);
        day20Button = findViewById(R.id.twenty);
        day21Button = findViewById(R.id.two1);
        day22Button = findViewById(R.id.two2);
        day23Button = findViewById(R.id.two3);
        day24Button = findViewById(R.id.two4);
        day25Button = findViewById(R.id.two5);
        day26Button = findViewById(R.id.two6);
        day27Button = findViewById(R.id.two7);
        day28Button = findViewById(R.id.two8);
        day29Button = findViewById(R.id.two9);
        day30Button = findViewById(R.id.thirty);
        day31Button = findViewById(R.id.three1);


        // Days 1 to 9 use the named inner classes further down, while days 10 to 31 use anonymous
        // listeners. Both kinds run the same three steps and differ only in the day string they
        // send.
        day1Button.setOnClickListener(new Birthdate1ClickListener());
        day2Button.setOnClickListener(new Birthdate2ClickListener());
        day3Button.setOnClickListener(new Birthdate3ClickListener());
        day4Button.setOnClickListener(new Birthdate4ClickListener());
        day5Button.setOnClickListener(new Birthdate5ClickListener());
        day6Button.setOnClickListener(new Birthdate6ClickListener());
        day7Button.setOnClickListener(new Birthdate7ClickListener());
        day8Button.setOnClickListener(new Birthdate8ClickListener());
        day9Button.setOnClickListener(new Birthdate9ClickListener());

        // Tapping day 10 puts "10" into the Intent, starts Birthdate, then tries the AdMob ad. If
        // no ad has loaded yet, the tap still navigates and simply shows nothing extra.
        day10Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainBirth.this, Birthdate.class);
                intent.putExtra("value", "10");
                startActivity(intent);
                showAdmobIntrestitial();
            }

        });

        day11Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainBirth.this, Birthdate.class);
                intent.putExtra("value", "11");
                startActivity(intent);
                showAdmobIntrestitial();
            }

        });
        day12Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainBirth.this, Birthdate.class);
                intent.putExtra("value", "12");
                startActivity(intent);
                showAdmobIntrestitial();
            }

        });
        day13Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainBirth.this, Birthdate.class);
                intent.putExtra("value", "13");
                startActivity(intent);
                showAdmobIntrestitial();
            }

        });
        day14Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainBirth.this, Birthdate.class);
                intent.putExtra("value", "14");
                startActivity(intent);
                showAdmobIntrestitial();
            }

        });
        day15Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainBirth.this, Birthdate.class);
                intent.putExtra("value", "15");
                startActivity(intent);
                showAdmobIntrestitial();
            }

        });
        day16Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainBirth.this, Birthdate.class);
                intent.putExtra("value", "16");
                startActivity(intent);
                showAdmobIntrestitial();
            }

        });
        day17Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainBirth.this, Birthdate.class);
                intent.putExtra("value", "17");
                startActivity(intent);
                showAdmobIntrestitial();
            }

        });
        day18Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainBirth.this, Birthdate.class);
                intent.putExtra("value", "18");
                startActivity(intent);
                showAdmobIntrestitial();
            }

        });
        day19Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainBirth.this, Birthdate.class);
                intent.putExtra("value", "19");
                startActivity(intent);
                showAdmobIntrestitial();
            }

        });
        day20Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainBirth.this, Birthdate.class);
                intent.putExtra("value", "20");
                startActivity(intent);
                showAdmobIntrestitial();
            }

        });
        day21Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainBirth.this, Birthdate.class);
                intent.putExtra("value", "21");
                startActivity(intent);
                showAdmobIntrestitial();
            }

        });
        day22Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainBirth.this, Birthdate.class);
                intent.putExtra("value", "22");
                startActivity(intent);
                showAdmobIntrestitial();
            }

        });
        day23Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainBirth.this, Birthdate.class);
                intent.putExtra("value", "23");
                startActivity(intent);
                showAdmobIntrestitial();
            }

        });
        day24Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainBirth.this, Birthdate.class);
                intent.putExtra("value", "24");
                startActivity(intent);
                showAdmobIntrestitial();
            }

        });
        day25Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainBirth.this, Birthdate.class);
                intent.putExtra("value", "25");
                startActivity(intent);
                showAdmobIntrestitial();
            }

        });
        day26Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainBirth.this, Birthdate.class);
                intent.putExtra("value", "26");
                startActivity(intent);
                showAdmobIntrestitial();
            }

        });
        day27Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainBirth.this, Birthdate.class);
                intent.putExtra("value", "27");
                startActivity(intent);
                showAdmobIntrestitial();
            }

        });
        day28Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainBirth.this, Birthdate.class);
                intent.putExtra("value", "28");
                startActivity(intent);
                showAdmobIntrestitial();
            }

        });
        day29Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainBirth.this, Birthdate.class);
                intent.putExtra("value", "29");
                startActivity(intent);
                showAdmobIntrestitial();
            }

        });
        day30Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainBirth.this, Birthdate.class);
                intent.putExtra("value", "30");
                startActivity(intent);
                showAdmobIntrestitial();
            }

        });
        // This is the last button. Across all 31 listeners the extra values run from "1" to "31"
        // with no gap or duplicate.
        day31Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainBirth.this, Birthdate.class);
                intent.putExtra("value", "31");
                startActivity(intent);
                showAdmobIntrestitial();
            }

        });

    }

    /**
     * Releases the Facebook ad before the activity is torn down. The null check keeps this from
     * throwing if the field was never assigned.
     */
    @Override
    protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Builds and requests the Facebook interstitial with the unit id from R.string.fb_inter.
     * Loading is asynchronous, and the listener decides what happens when a result arrives. Only
     * onError and onAdLoaded do anything; the other callbacks are left empty.
     */
    private void showFbFullAd() {
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_inter));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Logs the error code and message under the tag "hr". The overlay is then hidden
                // after a further 2000 ms rather than at once.
                Log.i("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ll_Ad_Progress.setVisibility(View.GONE);

                    }
                },2000);

            }

            @Override
            public void onAdLoaded(Ad ad) {

                // All the work is in the else branch. When the field is set and reports a loaded
                // ad, the overlay is removed and the ad is shown at once. Otherwise nothing
                // happens here, and the five-second timer still clears the overlay.
                if (interstitialAd==null || !interstitialAd.isAdLoaded()) {
                } else {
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
        // Starts the asynchronous request; nothing is shown here, because display happens only
        // from onAdLoaded.
        interstitialAd.loadAd();
    }



    /**
     * Creates the AdMob interstitial with the unit id from R.string.admob_inter and attaches a
     * listener. It makes no request itself; loadAdmobInterstitial does that.
     */
    private void initAdmobInterstitial(Context context) {
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
        mInterstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_inter));
        mInterstitialAd.setAdListener(new AdListener() {
            // After the user closes an ad, a new request is made at once so a later day tap can
            // find a loaded ad. Without this, isLoaded would stay false after the first shown ad
            // and later taps would show nothing.
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                loadAdmobInterstitial();
            }

            // This and the callbacks below only call the base implementation. A failed load is not
            // retried, so showAdmobIntrestitial then finds no loaded ad and does nothing.
            @Override
            public void onAdFailedToLoad(int i) {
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
     * Requests a fresh AdMob ad with a default AdRequest. It is skipped silently when
     * initAdmobInterstitial has not yet run.
     */
    private void loadAdmobInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Shows the AdMob ad only when it exists and has finished loading. A tap before the load
     * completes just navigates without an ad.
     */
    private void showAdmobIntrestitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Named listener for day 1. Like the eight after it, it is an inner class so it can reach
     * MainBirth.this and the private showAdmobIntrestitial.
     */
    class Birthdate1ClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {

            Intent intent = new Intent(MainBirth.this, Birthdate.class);
            intent.putExtra("value", "1");
            startActivity(intent);
            // Runs after startActivity, so navigation is requested whether or not an ad is ready.
            showAdmobIntrestitial();

        }
    }

    class Birthdate2ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {

            Intent intent = new Intent(MainBirth.this, Birthdate.class);
            intent.putExtra("value", "2");
            startActivity(intent);
            showAdmobIntrestitial();
        }
    }

    class Birthdate3ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(MainBirth.this, Birthdate.class);
            intent.putExtra("value", "3");
            startActivity(intent);
            showAdmobIntrestitial();

        }
    }

    class Birthdate4ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(MainBirth.this, Birthdate.class);
            intent.putExtra("value", "4");
            startActivity(intent);
            showAdmobIntrestitial();
        }
    }

    class Birthdate5ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(MainBirth.this, Birthdate.class);
            intent.putExtra("value", "5");
            startActivity(intent);
            showAdmobIntrestitial();
        }
    }

    class Birthdate6ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(MainBirth.this, Birthdate.class);
            intent.putExtra("value", "6");
            startActivity(intent);
            showAdmobIntrestitial();
        }
    }

    class Birthdate7ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(MainBirth.this, Birthdate.class);
            intent.putExtra("value", "7");
            startActivity(intent);
            showAdmobIntrestitial();
        }
    }

    class Birthdate8ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(MainBirth.this, Birthdate.class);
            intent.putExtra("value", "8");
            startActivity(intent);
            showAdmobIntrestitial();
        }
    }

    /**
     * Last named listener, for day 9; days 10 onward are wired with anonymous classes in onCreate.
     */
    class Birthdate9ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(MainBirth.this, Birthdate.class);
            intent.putExtra("value", "9");
            startActivity(intent);
            showAdmobIntrestitial();
        }
    }

}
