/*
 * Shows one of 31 numbered entries, chosen by a string extra named "value" on the launching
 * intent. onCreate binds the image, text and web views from the layout. It then compares that
 * value against "1" to "31". On a match it loads the matching HTML page from the app's assets into
 * the WebView and sets the matching string resource as the text. Every branch sets the same
 * drawable, so only the page and the text differ between entries. The entry is chosen once per
 * creation, and nothing here changes it later.
 */
package com.evlalor.apkenamekabhavishyajaniye.apps2019.Birth;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlalor.apkenamekabhavishyajaniye.apps2019.R;

public class Birthdate extends AppCompatActivity {
    /**
     * Both view fields are assigned in onCreate before any branch uses them, and nothing else in
     * this class writes them.
     */
    ImageView birthImage;
    TextView birthText;

    /**
     * Runs the default back handling and then finish(), so leaving with Back ends this activity
     * instead of keeping it on the stack.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must define views with the ids imageView, textView and webView, because every
        // call made below on the looked-up views depends on these lookups finding them.
        setContentView(R.layout.activity_birthdate);

        birthImage = findViewById(R.id.imageView);
        birthText = findViewById(R.id.textView);


        // Selected entry passed in by the calling screen
        String value = getIntent().getExtras().getString("value");
        // The code assumes the intent has extras and a non-null "value", since equals is called on
        // value itself. The WebView is a local variable because only onCreate uses it.
        WebView textViewWeb1 = findViewById(R.id.webView);
        // Each block is a separate if rather than else-if, so all 31 comparisons run. A string can
        // equal at most one literal, so at most one block acts. For example, value "1" loads
        // birth1.html, shows R.string._1 and sets R.drawable.birth.
        if (value.equals("1")) {
            textViewWeb1.loadUrl("file:///android_asset/birth1.html");
            birthText.setText(R.string._1);
            birthImage.setImageResource(R.drawable.birth);
        }
        if (value.equals("2")) {
            textViewWeb1.loadUrl("file:///android_asset/birth2.html");
            birthText.setText(R.string._2);
            birthImage.setImageResource(R.drawable.birth);
        }
        if (value.equals("3")) {
            textViewWeb1.loadUrl("file:///android_asset/birth3.html");
            birthText.setText(R.string._3);
            birthImage.setImageResource(R.drawable.birth);
        }
        if (value.equals("4")) {
            textViewWeb1.loadUrl("file:///android_asset/birth4.html");
            birthText.setText(R.string._4);
            birthImage.setImageResource(R.drawable.birth);
        }
        if (value.equals("5")) {
            textViewWeb1.loadUrl("file:///android_asset/birth5.html");
            birthText.setText(R.string._5);
            birthImage.setImageResource(R.drawable.birth);
        }
        if (value.equals("6")) {
            textViewWeb1.loadUrl("file:///android_asset/birth6.html");
            birthText.setText(R.string._6);
            birthImage.setImageResource(R.drawable.birth);
        }
        if (value.equals("7")) {
            textViewWeb1.loadUrl("file:///android_asset/birth7.html");
            birthText.setText(R.string._7);
            birthImage.setImageResource(R.drawable.birth);
        }
        if (value.equals("8")) {
            textViewWeb1.loadUrl("file:///android_asset/birth8.html");
            birthText.setText(R.string._8);
            birthImage.setImageResource(R.drawable.birth);
        }
        if (value.equals("9")) {
            textViewWeb1.loadUrl("file:///android_asset/birth9.html");
            birthText.setText(R.string._9);
            birthImage.setImageResource(R.drawable.birth);
        }
        // Matching is exact string equality, so "10" selects birth10.html and R.string._10, while
        // "010" or " 10" match no block.
        if (value.equals("10")) {
            textViewWeb1.loadUrl("file:///android_asset/birth10.html");
            birthText.setText(R.string._10);
            birthImage.setImageResource(R.drawable.birth);
        }
        if (value.equals("11")) {
            textViewWeb1.loadUrl("file:///android_asset/birth11.html");
            birthText.setText(R.string._11);
            birthImage.setImageResource(R.drawable.birth);
        }
        if (value.equals("12")) {
            textViewWeb1.loadUrl("file:///android_asset/birth12.html");
            birthText.setText(R.string._12);
            birthImage.setImageResource(R.drawable.birth);
        }
        if (value.equals("13")) {
            textViewWeb1.loadUrl("file:///android_asset/birth13.html");
            birthText.setText(R.string._13);
            birthImage.setImageResource(R.drawable.birth);
        }
        if (value.equals("14")) {
            textViewWeb1.loadUrl("file:///android_asset/birth14.html");
            birthText.setText(R.string._14);
            birthImage.setImageResource(R.drawable.birth);
        }
        if (value.equals("15")) {
            textViewWeb1.loadUrl("file:///android_asset/birth15.html");
            birthText.setText(R.string._15);
            birthImage.setImageResource(R.drawable.birth);
        }
        if (value.equals("16")) {
            textViewWeb1.loadUrl("file:///android_asset/birth16.html");
            birthText.setText(R.string._16);
            birthImage.setImageResource(R.drawable.birth);
        }
        if (value.equals("17")) {
            textViewWeb1.loadUrl("file:///android_asset/birth17.html");
            birthText.setText(R.string._17);
            birthImage.setImageResource(R.drawable.birth);
        }
        if (value.equals("18")) {
            textViewWeb1.loadUrl("file:///android_asset/birth18.html");
            birthText.setText(R.string._18);
            birthImage.setImageResource(R.drawable.birth);
        }

        if (value.equals("19")) {
            textViewWeb1.loadUrl("file:///android_asset/birth19.html");
            birthText.setText(R.string._19);
            birthImage.setImageResource(R.drawable.birth);
        }
        if (value.equals("20")) {
            textViewWeb1.loadUrl("file:///android_asset/birth20.html");
            birthText.setText(R.string._20);
            birthImage.setImageResource(R.drawable.birth);
        }
        if (value.equals("21")) {
            textViewWeb1.loadUrl("file:///android_asset/birth21.html");
            birthText.setText(R.string._21);
            birthImage.setImageResource(R.drawable.birth);
        }
        if (value.equals("22")) {
            textViewWeb1.loadUrl("file:///android_asset/birth22.html");
            birthText.setText(R.string._22);
            birthImage.setImageResource(R.drawable.birth);
        }
        if (value.equals("23")) {
            textViewWeb1.loadUrl("file:///android_asset/birth23.html");
            birthText.setText(R.string._23);
            birthImage.setImageResource(R.drawable.birth);
        }
        if (value.equals("24")) {
            textViewWeb1.loadUrl("file:///android_asset/birth24.html");
            birthText.setText(R.string._24);
            birthImage.setImageResource(R.drawable.birth);
        }
        if (value.equals("25")) {
            textViewWeb1.loadUrl("file:///android_asset/birth25.html");
            birthText.setText(R.string._25);
            birthImage.setImageResource(R.drawable.birth);
        }
        if (value.equals("26")) {
            textViewWeb1.loadUrl("file:///android_asset/birth26.html");
            birthText.setText(R.string._26);
            birthImage.setImageResource(R.drawable.birth);
        }

        if (value.equals("27")) {
            textViewWeb1.loadUrl("file:///android_asset/birth27.html");
            birthText.setText(R.string._27);
            birthImage.setImageResource(R.drawable.birth);
        }
        if (value.equals("28")) {
            textViewWeb1.loadUrl("file:///android_asset/birth28.html");
            birthText.setText(R.string._28);
            birthImage.setImageResource(R.drawable.birth);
        }
        if (value.equals("29")) {
            textViewWeb1.loadUrl("file:///android_asset/birth29.html");
            birthText.setText(R.string._29);
            birthImage.setImageResource(R.drawable.birth);
        }
        if (value.equals("30")) {
            textViewWeb1.loadUrl("file:///android_asset/birth30.html");
            birthText.setText(R.string._30);
            birthImage.setImageResource(R.drawable.birth);
        }
        // This is the last case. Any value outside "1" to "31", such as "0" or "32", skips every
        // block. The WebView then stays unloaded, and the text and image keep what the layout
        // declares.
        if (value.equals("31")) {
            textViewWeb1.loadUrl("file:///android_asset/birth31.html");
            birthText.setText(R.string._31);
            birthImage.setImageResource(R.drawable.birth);
        }

    }
}
