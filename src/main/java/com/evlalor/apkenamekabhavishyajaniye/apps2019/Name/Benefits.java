/*
 * Shows one content page chosen by a String extra named "value". For each code from "1" to "13",
 * onCreate loads a bundled HTML asset into the WebView and sets a matching title string and header
 * image. The checks are separate if statements on distinct strings, so at most one block runs. Any
 * other code leaves the WebView without content, and leaves the title and image as the layout
 * defines them.
 */
package com.evlalor.apkenamekabhavishyajaniye.apps2019.Name;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlalor.apkenamekabhavishyajaniye.apps2019.R;

public class Benefits extends AppCompatActivity {

    /**
     * Header views filled by whichever branch matches in onCreate; they must be bound by
     * findViewById before those branches run.
     */
    TextView benefitTitle;
    ImageView benefitImage;

    /**
     * Back ends this activity: finish() runs after the default back handling, and calling it on an
     * activity that is already finishing has no further effect.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_benefits);

        benefitImage = findViewById(R.id.imageView);
        benefitTitle = findViewById(R.id.textView);

        // Precondition: the launching Intent carries a String extra "value"; every branch below
        // calls equals on it, so it must be non-null.
        Bundle bundle = getIntent().getExtras();
        String value = bundle.getString("value");


        // Looked up once and reused by whichever branch matches.
        WebView webView = findViewById(R.id.webView);

        if (value.equals("1")) {
            webView.loadUrl("file:///android_asset/nbenefits.html");
            benefitTitle.setText(R.string.benefits);
            benefitImage.setImageResource(R.drawable.benefits);

        }
        if (value.equals("2")) {
            webView.loadUrl("file:///android_asset/nmesh.html");
            benefitTitle.setText(R.string.mesh);
            benefitImage.setImageResource(R.drawable.aries_1);

        }
        if (value.equals("3")) {
            webView.loadUrl("file:///android_asset/nvrush.html");
            benefitTitle.setText(R.string.vrush);
            benefitImage.setImageResource(R.drawable.taurus_2);

        }
        // Example: a caller passing "4" fails every other test and gets nmithum.html, the mithun
        // title string and the gemini_3 image.
        if (value.equals("4")) {
            webView.loadUrl("file:///android_asset/nmithum.html");
            benefitTitle.setText(R.string.mithun);
            benefitImage.setImageResource(R.drawable.gemini_3);

        }
        if (value.equals("5")) {
            webView.loadUrl("file:///android_asset/nkark.html");
            benefitTitle.setText(R.string.kark);
            benefitImage.setImageResource(R.drawable.cancer_4);

        }
        if (value.equals("6")) {
            webView.loadUrl("file:///android_asset/nlion.html");
            benefitTitle.setText(R.string.lion);
            benefitImage.setImageResource(R.drawable.leo_5);

        }
        if (value.equals("7")) {
            webView.loadUrl("file:///android_asset/nkanya.html");
            benefitTitle.setText(R.string.kanya);
            benefitImage.setImageResource(R.drawable.virgo_6);

        }
        if (value.equals("8")) {
            webView.loadUrl("file:///android_asset/ntula.html");
            benefitTitle.setText(R.string.tula);
            benefitImage.setImageResource(R.drawable.libra_7);

        }
        if (value.equals("9")) {
            webView.loadUrl("file:///android_asset/nvrushik.html");
            benefitTitle.setText(R.string.vrushik);
            benefitImage.setImageResource(R.drawable.scorpio_8);

        }
        if (value.equals("10")) {
            webView.loadUrl("file:///android_asset/ndhanu.html");
            benefitTitle.setText(R.string.dhanu);
            benefitImage.setImageResource(R.drawable.sagittarius_9);

        }
        if (value.equals("11")) {
            webView.loadUrl("file:///android_asset/nmakar.html");
            benefitTitle.setText(R.string.makar);
            benefitImage.setImageResource(R.drawable.capricorn_10);

        }
        if (value.equals("12")) {
            webView.loadUrl("file:///android_asset/nkumbh.html");
            benefitTitle.setText(R.string.kumbh);
            benefitImage.setImageResource(R.drawable.aquarius_11);

        }
        if (value.equals("13")) {
            webView.loadUrl("file:///android_asset/nmin.html");
            benefitTitle.setText(R.string.min);
            benefitImage.setImageResource(R.drawable.pisces_12);

        }

    }
}
