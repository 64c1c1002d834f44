/*
 * Shows one of twenty-six bundled HTML pages, a.html to z.html, in a WebView with a matching
 * title. The page is picked from the numeric string passed as the intent extra "value". onCreate
 * inflates activity_a, binds the title and image views, reads the extra once and then checks it
 * against "1" to "26" in sequence. Each matching branch loads the asset and sets the title; the
 * image view is bound but not changed here. Back presses end the activity.
 */
package com.evlalor.apkenamekabhavishyajaniye.apps2019.Like;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlalor.apkenamekabhavishyajaniye.apps2019.R;

public class AlphabetDetailActivity extends AppCompatActivity {
    /**
     * Found by id in onCreate; only titleText is updated by the branches.
     */
    TextView titleText;
    ImageView signImage;

    /**
     * Lets the superclass handle the back press, then finish() closes this activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_a);

        signImage = findViewById(R.id.imageView);
        titleText = findViewById(R.id.textView);


        // Read from the launching intent's extras; the number is a 1-based position in the
        // alphabet, kept as a String and never parsed.
        final String value = getIntent().getExtras().getString("value");

        // Single WebView that receives whichever asset URL the matching branch loads.
        WebView webView = findViewById(R.id.webView);

        // Value n maps to the nth letter: "1" gives a.html and R.string.a, "3" gives c.html and
        // R.string.c. Every if runs, but equals needs an exact match, so "1" and "10" never both
        // hit; a value like "0", "27" or " 5" matches nothing and the WebView stays blank.
        if (value.equals("1")) {
            webView.loadUrl("file:///android_asset/a.html");
            titleText.setText(R.string.a);
        }
        if (value.equals("2")) {
            webView.loadUrl("file:///android_asset/b.html");
            titleText.setText(R.string.b);
        }
        if (value.equals("3")) {
            webView.loadUrl("file:///android_asset/c.html");
            titleText.setText(R.string.c);
        }
        if (value.equals("4")) {
            webView.loadUrl("file:///android_asset/d.html");
            titleText.setText(R.string.d);
        }
        if (value.equals("5")) {
            webView.loadUrl("file:///android_asset/e.html");
            titleText.setText(R.string.e);
        }
        if (value.equals("6")) {
            webView.loadUrl("file:///android_asset/f.html");
            titleText.setText(R.string.f);
        }
        if (value.equals("7")) {
            webView.loadUrl("file:///android_asset/g.html");
            titleText.setText(R.string.g);
        }if (value.equals("8")) {
            webView.loadUrl("file:///android_asset/h.html");
            titleText.setText(R.string.h);
        }
        if (value.equals("9")) {
            webView.loadUrl("file:///android_asset/i.html");
            titleText.setText(R.string.i);
        }
        // The "11" test starts on the line that closes this branch, as several others do; each is
        // still a separate if, not an else-if.
        if (value.equals("10")) {
            webView.loadUrl("file:///android_asset/j.html");
            titleText.setText(R.string.j);
        }if (value.equals("11")) {
            webView.loadUrl("file:///android_asset/k.html");
            titleText.setText(R.string.k);
        }
        if (value.equals("12")) {
            webView.loadUrl("file:///android_asset/l.html");
            titleText.setText(R.string.l);
        }if (value.equals("13")) {
            webView.loadUrl("file:///android_asset/m.html");
            titleText.setText(R.string.m);
        }
        if (value.equals("14")) {
            webView.loadUrl("file:///android_asset/n.html");
            titleText.setText(R.string.n);
        }if (value.equals("15")) {
            webView.loadUrl("file:///android_asset/o.html");
            titleText.setText(R.string.o);
        }
        if (value.equals("16")) {
            webView.loadUrl("file:///android_asset/p.html");
            titleText.setText(R.string.p);
        }
        if (value.equals("17")) {
            webView.loadUrl("file:///android_asset/q.html");
            titleText.setText(R.string.q);
        }if (value.equals("18")) {
            webView.loadUrl("file:///android_asset/r.html");
            titleText.setText(R.string.r);
        }
        if (value.equals("19")) {
            webView.loadUrl("file:///android_asset/s.html");
            titleText.setText(R.string.s);
        }
        if (value.equals("20")) {
            webView.loadUrl("file:///android_asset/t.html");
            titleText.setText(R.string.t);
        }if (value.equals("21")) {
            webView.loadUrl("file:///android_asset/u.html");
            titleText.setText(R.string.u);
        }
        if (value.equals("22")) {
            webView.loadUrl("file:///android_asset/v.html");
            titleText.setText(R.string.v);
        }if (value.equals("23")) {
            webView.loadUrl("file:///android_asset/w.html");
            titleText.setText(R.string.w);
        }
        if (value.equals("24")) {
            webView.loadUrl("file:///android_asset/x.html");
            titleText.setText(R.string.x);
        }
        if (value.equals("25")) {
            webView.loadUrl("file:///android_asset/y.html");
            titleText.setText(R.string.y);
        }if (value.equals("26")) {
            webView.loadUrl("file:///android_asset/z.html");
            titleText.setText(R.string.z);
        }

    }
}
