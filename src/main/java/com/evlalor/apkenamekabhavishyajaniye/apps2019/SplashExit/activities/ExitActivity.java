/*
 * Runs the exit screen: a grid of promoted apps, an exit panel with yes, no and rate buttons, a
 * full-screen thank-you dialog holding a native ad, and a rate prompt. onCreate builds the views
 * and both dialogs. onResume registers a NetworkChangeReceiver that calls setNetworkdetail on
 * connectivity broadcasts, and onPause removes it. When offline, setNetworkdetail fills the grid
 * from cached JSON in preferences; otherwise it asks AppListJSONParser, passing this activity as
 * the listener for OnAppListReceived. The list is kept in Globals.exitAppList, so a later visit
 * can show it before the refresh returns.
 */
package com.evlalor.apkenamekabhavishyajaniye.apps2019.SplashExit.activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.evlalor.apkenamekabhavishyajaniye.apps2019.R;
import com.evlalor.apkenamekabhavishyajaniye.apps2019.SplashExit.Global.Globals;
import com.evlalor.apkenamekabhavishyajaniye.apps2019.SplashExit.Receiver.NetworkChangeReceiver;
import com.evlalor.apkenamekabhavishyajaniye.apps2019.SplashExit.adapter.ExitApplistAdapter;
import com.evlalor.apkenamekabhavishyajaniye.apps2019.SplashExit.modal.AppList;
import com.evlalor.apkenamekabhavishyajaniye.apps2019.SplashExit.parser.AppListJSONParser;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the exit buttons and as the parser's listener for app lists.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class ExitActivity extends AppCompatActivity implements AppListJSONParser.AppListListener, View.OnClickListener {

    private GridView rvApplist;
    private TextView txtYes, txtNo, txtDoYouWantToExit, rate_us;
    private LinearLayout exit_dialog;
    private ExitApplistAdapter objAppListAdapter;
    /**
     * Created once in onCreate and reused for every request and for parsing the cached JSON in
     * showMoreApps.
     */
    private AppListJSONParser objAppListJSONParser;
    /**
     * Replaced with a new instance on every onResume and unregistered in onPause, so at most one
     * is registered while the screen is in front.
     */
    private NetworkChangeReceiver mNetworkBroadcastReceiver;

    private Dialog thankYouDialog;
    private InterstitialAd mInterstitialAd;
    private LinearLayout nativeAdContainer;
    private NativeAd nativeAd;
    private ImageView txtRateUs;
    private Dialog rateDialog;
    /**
     * Kept as a field so the rate image's click listener can write the isRated flag after
     * RateDialog has returned.
     */
    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_exit);
        // Must exist before any connectivity broadcast arrives, since setNetworkdetail and
        // showMoreApps both use it.
        objAppListJSONParser = new AppListJSONParser();
        bindView();
        // The thank-you dialog is built here rather than when Yes is tapped, so its native ad
        // starts loading as soon as the screen opens.
        setUpThankYouDialog();
        RateDialog();
    }

    private void bindView() {
        rvApplist = findViewById(R.id.rvAppList);
        exit_dialog = findViewById(R.id.exit_dialog);
        exit_dialog.setSelected(true);
        txtDoYouWantToExit = findViewById(R.id.txtDoYouWantToExit);

        txtDoYouWantToExit.setTypeface(Globals.setFont(this));
        txtYes = findViewById(R.id.txtYes);
        txtYes.setOnClickListener(this);
        txtYes.setTypeface(Globals.setFont(this));
        txtYes.setTypeface(Globals.setFont(this));
        txtNo = findViewById(R.id.txtNo);
        txtNo.setOnClickListener(this);
        txtYes.setTypeface(Globals.setFont(this));
        rate_us = findViewById(R.id.rate_us);
        rate_us.setTypeface(Globals.setFont(this));
        rate_us.setOnClickListener(this);


        // Each tap opens the app link at the same position in Globals.exitAppList; with no handler
        // for ACTION_VIEW, a toast is shown instead of a crash.
        rvApplist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Globals.exitAppList.get(position).getAppUrl())));
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(ExitActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });

    }





    /**
     * Shows the grid and installs a fresh adapter for the given list. When the list is empty, the
     * exit panel slides up without waiting for the back key. Every call site passes
     * Globals.exitAppList, so grid positions match the list that the item click handler reads.
     */
    private void setRecyclerView(ArrayList<AppList> exitAppList) {
        rvApplist.setVisibility(View.VISIBLE);
        if (exitAppList.size() > 0) {
        } else {
            exit_dialog.setVisibility(View.VISIBLE);
            exit_dialog.setAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_bottom_slide));
        }

        objAppListAdapter = new ExitApplistAdapter(this, exitAppList, false, true);
        rvApplist.setAdapter(objAppListAdapter);
    }

    /**
     * Offline, the cached JSON is used. Online with a list from an earlier request, that list is
     * shown at once and then refreshed; online with no list, the grid waits for the request.
     * Example: a second visit with 5 stored apps shows those 5, then replaces them when the exit
     * list arrives.
     */
    public void setNetworkdetail() {

        if (!Globals.CheckNet(this)) {
            showMoreApps();
        } else if (Globals.exitAppList.size() > 0) {
            setRecyclerView(Globals.exitAppList);
            requestAppList(true);
        } else {
            requestAppList(true);
        }
    }

    /**
     * Picks the exit or splash list path by isExit and passes the flag on, so OnAppListReceived
     * can tell which list came back; every call here passes true.
     */
    private void requestAppList(boolean isExit) {

        if (isExit) {
            objAppListJSONParser.SelectAllApps(this, "/app_link/sticker_master_apps_2019_exit/", isExit);
        } else {
            objAppListJSONParser.SelectAllApps(this, "/app_link/sticker_master_apps_2019_splash/", isExit);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Balanced by the unregister in onPause; unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        mNetworkBroadcastReceiver = new NetworkChangeReceiver(this);
        registerReceiver(mNetworkBroadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(mNetworkBroadcastReceiver);
    }

    /**
     * Back never closes this screen: it reveals the exit panel if it is hidden and does nothing
     * otherwise, so leaving goes through No, or through Yes and then Done.
     */
    @Override
    public void onBackPressed() {
        if (exit_dialog.getVisibility() == View.GONE) {
            exit_dialog.setVisibility(View.VISIBLE);
            exit_dialog.setAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_bottom_slide));
        }

    }

    @Override
    public void OnAppListReceived(ArrayList<AppList> appList, boolean isExit) {
        if (isExit) {
            if (appList != null) {
                Globals.exitAppList = appList;
            } else {
                Globals.exitAppList = new ArrayList<AppList>();
            }
            setRecyclerView(Globals.exitAppList);
        }
    }


    /**
     * Rebuilds the list from the string stored under "exit_json". When status is true, non-empty
     * ac_link and privacy_link values replace the links in Globals, and the data array becomes the
     * new exit list (empty when the array is). A false status changes nothing. A missing status or
     * data key throws JSONException, which is only printed. With no stored string, the exit panel
     * is shown directly.
     */
    private void showMoreApps() {
        final String obj = Globals.getPrefString(this, "exit_json");
        if (!TextUtils.isEmpty(obj)) {
            try {
                JSONObject jObj = new JSONObject(obj);
                if (jObj.getBoolean("status")) {
                    // optString gives an empty string for a missing key, so the isEmpty test keeps
                    // the earlier Globals value in that case.
                    if (jObj.optString("ac_link") != null && !TextUtils.isEmpty(jObj.optString("ac_link"))) {
                        Globals.accountLink = jObj.optString("ac_link");
                    }
                    if (jObj.optString("privacy_link") != null && !TextUtils.isEmpty(jObj.optString("privacy_link"))) {
                        Globals.privacyPolicy = jObj.optString("privacy_link");
                    }
                    JSONArray jsonArray = jObj.getJSONArray("data");
                    if (jsonArray.length() != 0) {
                        Globals.exitAppList = objAppListJSONParser.SetAppListPropertiesFromJSONArray(jsonArray);
                        setRecyclerView(Globals.exitAppList);
                    } else {
                        Globals.exitAppList = new ArrayList<AppList>();
                        setRecyclerView(Globals.exitAppList);
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            exit_dialog.setVisibility(View.VISIBLE);
            exit_dialog.setAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_bottom_slide));
        }
    }


    @Override
    public void onClick(View v) {
        // Yes opens the thank-you dialog rather than finishing. No finishes at once without
        // setting a result, so the caller gets RESULT_CANCELED. Rate us opens this app's store
        // page.
        switch (v.getId()) {
            case R.id.txtYes:
                thankYouDialog.show();
                break;
            case R.id.txtNo:
                finish();
                break;
            case R.id.rate_us:
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "Network Not Available", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Builds the thank-you dialog once, sized to the display's full pixel width and height.
     * Outside touches don't cancel it and its key listener swallows back, so Done is how it
     * closes: Done dismisses the dialog, sets RESULT_OK and finishes the activity.
     */
    private void setUpThankYouDialog() {
        thankYouDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        thankYouDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        double height = displayMetrics.heightPixels;
        double width = displayMetrics.widthPixels;
        thankYouDialog.setCancelable(true);
        thankYouDialog.setCanceledOnTouchOutside(false);
        thankYouDialog.getWindow().setLayout((int) (width * 1), (int) (height * 1));
        thankYouDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        thankYouDialog.setContentView(R.layout.layout_thanks);
        SpannableStringBuilder string = new SpannableStringBuilder();
        SpannableString spannableString = new SpannableString("Please press done to close.");
        spannableString.setSpan(new ForegroundColorSpan(Color.RED), 13, 17, 0);
        string.append(spannableString);
        TextView txtDone = thankYouDialog.findViewById(R.id.tvExit);
        txtDone.setTypeface(Globals.setFont(this));
        txtDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thankYouDialog.dismiss();
                setResult(RESULT_OK);
                finish();
            }
        });
        // The ad is requested into the dialog's llAd container while the dialog is still hidden,
        // so it can be ready by the time Yes is tapped.
        showNativeAd(this, thankYouDialog.findViewById(R.id.llAd));
        thankYouDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true marks back as handled, so the dialog's cancel-on-back never runs
                // even though setCancelable is true.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true; // Consumed
                } else {
                    return false; // Not consumed
                }
            }
        });


    }

    /**
     * Requests a native ad with the placement id from the fb_native string and stores it in the
     * nativeAd field, replacing any earlier one. Nothing is shown until onAdLoaded. On error, the
     * code and message are only logged and the container keeps its layout state.
     */
    public void showNativeAd(final Context context, final LinearLayout nativeAdContainer) {
        nativeAd = new NativeAd(context, getString(R.string.fb_native));
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.i("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // On load, the container is made visible and emptied. A freshly inflated ad layout
                // is then filled from the ad's advertiser name, social context, body, call to
                // action and sponsored label.
                nativeAdContainer.setVisibility(View.VISIBLE);
                LayoutInflater inflater = LayoutInflater.from(context);
                LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.ad_unit_fb_second_splash, nativeAdContainer, false);
                if (nativeAdContainer != null) {
                    nativeAdContainer.removeAllViews();
                }
                nativeAdContainer.addView(adView);
                AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                TextView sponsoredLabel = adView.findViewById(R.id.sponsored_label);
                MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdBody.setText(nativeAd.getAdBodyText());
                nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
                LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                AdChoicesView adChoicesView = new AdChoicesView(context, nativeAd, true);
                adChoicesContainer.addView(adChoicesView);
                // Hands the ad view, media and icon to the SDK, with the title and call-to-action
                // views listed as the ones whose clicks it handles.
                nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, Arrays.asList(nativeAdTitle, nativeAdCallToAction));
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        });


        nativeAd.loadAd();

    }

    /**
     * Shows the rate prompt each time this screen is created, until the "isRated" preference is
     * true. Only tapping the rate image sets that flag; the tap also opens the store page and
     * cancels the dialog. Closing the prompt any other way leaves the flag false.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void RateDialog() {
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        boolean isRated = preferences.getBoolean("isRated", false);
        if (!isRated) {
            rateDialog = new Dialog(this, android.R.style.Theme_Translucent);
            rateDialog.getWindow().getAttributes().windowAnimations =
                    R.style.DialogAnimation;
            rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            rateDialog.setContentView(R.layout.rate_dialog);
            ImageView ivRate = rateDialog.findViewById(R.id.rate);
            ivRate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("isRated", true);
                    editor.apply();
                    gotoStore("market://details?id=" + getPackageName());
                    rateDialog.cancel();
                }
            });
            rateDialog.show();
        }
    }

    public void gotoStore(String storeUrl) {
        Uri uri = Uri.parse(storeUrl);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();

        }
    }

}
