/*
 * Displays one of five bundled HTML pages, eye1.html to eye5.html, in a WebView and sets a
 * matching title, selected by the intent's string extra "value". The extra is read once in
 * onCreate and compared against "1" through "5"; the image view is bound but no branch changes it.
 */
package com.evlalor.apkenamekabhavishyajaniye.apps2019.Eye;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlalor.apkenamekabhavishyajaniye.apps2019.R;

public class Eye1 extends AppCompatActivity {
    TextView titleText;
    ImageView signImage;

    /**
     * Closes the screen with finish() after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eye1);

        signImage = findViewById(R.id.imageView);
        titleText = findViewById(R.id.textView);

        final String value = getIntent().getExtras().getString("value");

        WebView webView = findViewById(R.id.webView);

        // Value n loads eyeN.html and R.string.eyeN, so "4" gives eye4.html; values outside "1" to
        // "5" leave the WebView empty.
        if (value.equals("1")) {
            webView.loadUrl("file:///android_asset/eye1.html");
            titleText.setText(R.string.eye1);
        }
        if (value.equals("2")) {
            webView.loadUrl("file:///android_asset/eye2.html");
            titleText.setText(R.string.eye2);
        }
        if (value.equals("3")) {
            webView.loadUrl("file:///android_asset/eye3.html");
            titleText.setText(R.string.eye3);
        }
        if (value.equals("4")) {
            webView.loadUrl("file:///android_asset/eye4.html");
            titleText.setText(R.string.eye4);
        }
        if (value.equals("5")) {
            webView.loadUrl("file:///android_asset/eye5.html");
            titleText.setText(R.string.eye5);
        }

    }
}
