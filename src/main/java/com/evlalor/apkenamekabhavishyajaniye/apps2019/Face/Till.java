/*
 * Loads one of eleven bundled HTML pages, face1.html to face11.html, into a WebView, selected by
 * the intent's "value" extra. It also sets the title to the matching face string resource.
 * onCreate inflates the layout, binds the title and image views, reads the extra, then tests it
 * against each value in turn; the image view is left as the layout defines it.
 */
package com.evlalor.apkenamekabhavishyajaniye.apps2019.Face;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlalor.apkenamekabhavishyajaniye.apps2019.R;

public class Till extends AppCompatActivity {
    TextView titleText;
    ImageView signImage;

    /**
     * Runs the default back handling, then calls finish() so this screen is closed.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_till);

        signImage = findViewById(R.id.imageView);
        titleText = findViewById(R.id.textView);


        // Must be a String extra named "value"; the checks below compare whole strings, "1" to
        // "11".
        final String value = getIntent().getExtras().getString("value");

        WebView webView = findViewById(R.id.webView);

        // The ifs are not chained with else, yet at most one matches because equals compares whole
        // strings: "11" matches only the last branch, not the "1" branch.
        if (value.equals("1")) {
            webView.loadUrl("file:///android_asset/face1.html");
            titleText.setText(R.string.face1);
        }
        if (value.equals("2")) {
            webView.loadUrl("file:///android_asset/face2.html");
            titleText.setText(R.string.face2);
        }
        if (value.equals("3")) {
            webView.loadUrl("file:///android_asset/face3.html");
            titleText.setText(R.string.face3);
        }
        if (value.equals("4")) {
            webView.loadUrl("file:///android_asset/face4.html");
            titleText.setText(R.string.face4);
        }
        if (value.equals("5")) {
            webView.loadUrl("file:///android_asset/face5.html");
            titleText.setText(R.string.face5);
        }
        if (value.equals("6")) {
            webView.loadUrl("file:///android_asset/face6.html");
            titleText.setText(R.string.face6);
        }
        if (value.equals("7")) {
            webView.loadUrl("file:///android_asset/face7.html");
            titleText.setText(R.string.face7);
        }if (value.equals("8")) {
            webView.loadUrl("file:///android_asset/face8.html");
            titleText.setText(R.string.face8);
        }
        if (value.equals("9")) {
            webView.loadUrl("file:///android_asset/face9.html");
            titleText.setText(R.string.face9);
        }
        if (value.equals("10")) {
            webView.loadUrl("file:///android_asset/face10.html");
            titleText.setText(R.string.face10);
        }if (value.equals("11")) {
            webView.loadUrl("file:///android_asset/face11.html");
            titleText.setText(R.string.face11);
        }

    }
}
