/*
 * Shows one of seven HTML pages bundled in the app's assets in a WebView. The page is chosen by
 * the string extra "value" on the launching intent. onCreate inflates the layout and binds the
 * header views. It then runs a series of separate equality checks, each of which sets the asset
 * file and title string; every branch shows the same drawable.
 */
package com.evlalor.apkenamekabhavishyajaniye.apps2019.Day;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlalor.apkenamekabhavishyajaniye.apps2019.R;

public class Monday extends AppCompatActivity {
    /**
     * Bound in onCreate after setContentView; each branch below writes to both.
     */
    TextView titleText;
    ImageView signImage;

    /**
     * After the default back handling, finish() closes this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monday);

        signImage = findViewById(R.id.imageView);
        titleText = findViewById(R.id.textView);


        // The launching intent is expected to carry a String extra under the key "value", "1"
        // through "7".
        final String value = getIntent().getExtras().getString("value");

        WebView webView = findViewById(R.id.webView);

        // Value n loads dayN.html, so "3" loads day3.html with R.string.budh; any other value
        // matches no branch and nothing is loaded.
        if (value.equals("1")) {
            webView.loadUrl("file:///android_asset/day1.html");
            titleText.setText(R.string.som);
            signImage.setImageResource(R.drawable.day);
        }
        if (value.equals("2")) {
            webView.loadUrl("file:///android_asset/day2.html");
            titleText.setText(R.string.mangal);
            signImage.setImageResource(R.drawable.day);
        }
        if (value.equals("3")) {
            webView.loadUrl("file:///android_asset/day3.html");
            titleText.setText(R.string.budh);
            signImage.setImageResource(R.drawable.day);
        }
        if (value.equals("4")) {
            webView.loadUrl("file:///android_asset/day4.html");
            titleText.setText(R.string.guru);
            signImage.setImageResource(R.drawable.day);
        }
        if (value.equals("5")) {
            webView.loadUrl("file:///android_asset/day5.html");
            titleText.setText(R.string.shukra);
            signImage.setImageResource(R.drawable.day);
        }
        if (value.equals("6")) {
            webView.loadUrl("file:///android_asset/day6.html");
            titleText.setText(R.string.shani);
            signImage.setImageResource(R.drawable.day);
        }
        if (value.equals("7")) {
            webView.loadUrl("file:///android_asset/day7.html");
            titleText.setText(R.string.ravi);
            signImage.setImageResource(R.drawable.day);
        }

    }
}
