/*
 * Shows one of twelve bundled HTML pages, love1.html to love12.html, in a WebView, chosen by the
 * intent's string extra "value". A matching title string and sign drawable are shown with it.
 * onCreate inflates activity_mahesh, binds the title and image views, reads the extra, then
 * compares it with "1" to "12"; the matching branch sets all three views. Back presses finish the
 * activity.
 */
package com.evlalor.apkenamekabhavishyajaniye.apps2019.Love;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlalor.apkenamekabhavishyajaniye.apps2019.R;

public class Mesh extends AppCompatActivity {
    /**
     * Both views are assigned in onCreate before any branch uses them; every branch here sets
     * both.
     */
    TextView titleText;
    ImageView signImage;

    /**
     * Calls finish() after the default back handling so this screen is closed.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mahesh);

        signImage = findViewById(R.id.imageView);
        titleText = findViewById(R.id.textView);


        // String extra "value" from the launching intent; it is compared, not parsed, so "01"
        // matches no branch.
        final String value = getIntent().getExtras().getString("value");

        WebView webView = findViewById(R.id.webView);

        // Each value n lines up three resources: asset loveN.html, a title string, and a drawable
        // whose name ends in _n. For example "7" loads love7.html, sets R.string.tula and shows
        // R.drawable.libra_7.
        if (value.equals("1")) {
            webView.loadUrl("file:///android_asset/love1.html");
            titleText.setText(R.string.mesh);
            signImage.setImageResource(R.drawable.aries_1);
        }
        if (value.equals("2")) {
            webView.loadUrl("file:///android_asset/love2.html");
            titleText.setText(R.string.vrush);
            signImage.setImageResource(R.drawable.taurus_2);
        }
        if (value.equals("3")) {
            webView.loadUrl("file:///android_asset/love3.html");
            titleText.setText(R.string.mithun);
            signImage.setImageResource(R.drawable.gemini_3);
        }
        if (value.equals("4")) {
            webView.loadUrl("file:///android_asset/love4.html");
            titleText.setText(R.string.kark);
            signImage.setImageResource(R.drawable.cancer_4);
        }
        if (value.equals("5")) {
            webView.loadUrl("file:///android_asset/love5.html");
            titleText.setText(R.string.lion);
            signImage.setImageResource(R.drawable.leo_5);
        }
        if (value.equals("6")) {
            webView.loadUrl("file:///android_asset/love6.html");
            titleText.setText(R.string.kanya);
            signImage.setImageResource(R.drawable.virgo_6);
        }
        if (value.equals("7")) {
            webView.loadUrl("file:///android_asset/love7.html");
            titleText.setText(R.string.tula);
            signImage.setImageResource(R.drawable.libra_7);
        }if (value.equals("8")) {
            webView.loadUrl("file:///android_asset/love8.html");
            titleText.setText(R.string.vrushik);
            signImage.setImageResource(R.drawable.scorpio_8);
        }
        if (value.equals("9")) {
            webView.loadUrl("file:///android_asset/love9.html");
            titleText.setText(R.string.dhanu);
            signImage.setImageResource(R.drawable.sagittarius_9);
        }
        if (value.equals("10")) {
            webView.loadUrl("file:///android_asset/love10.html");
            titleText.setText(R.string.makar);
            signImage.setImageResource(R.drawable.capricorn_10);
        }if (value.equals("11")) {
            webView.loadUrl("file:///android_asset/love11.html");
            titleText.setText(R.string.kumbh);
            signImage.setImageResource(R.drawable.aquarius_11);
        }
        // Last case; values other than "1" to "12" leave the WebView empty and the title and image
        // as the layout sets them.
        if (value.equals("12")) {
            webView.loadUrl("file:///android_asset/love12.html");
            titleText.setText(R.string.min);
            signImage.setImageResource(R.drawable.pisces_12);
        }

    }
}
