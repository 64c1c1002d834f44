/*
 * Reuses the first splash screen whole, sending Start to the home screen and Back to the exit
 * screen, whose result decides whether the app closes.
 */
package com.evlalor.apkenamekabhavishyajaniye.apps2019.SplashExit.activities;

import android.content.Intent;

import com.evlalor.apkenamekabhavishyajaniye.apps2019.MainActivity;

/**
 * The second splash screen: the same app list, with Start leading on to the home screen. Back
 * opens the exit screen, and its RESULT_OK closes the app.
 */
public class SecondSplashActivity extends FirstSplashActivity {

    private static final int EXIT_REQUEST = 1;

    @Override
    protected Class<?> nextScreen() {
        return MainActivity.class;
    }

    @Override
    public void onBackPressed() {
        startActivityForResult(new Intent(this, ExitActivity.class), EXIT_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EXIT_REQUEST && resultCode == RESULT_OK) {
            // Closes this screen and every activity under it in the task, including the first
            // splash screen; any other result leaves this screen showing.
            finishAffinity();
        }
    }
}
