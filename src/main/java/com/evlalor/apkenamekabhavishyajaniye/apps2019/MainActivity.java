/*
 * Serves as the app's menu screen. onCreate inflates activity_main, looks up one button and six
 * cards by id, and gives each its own small inner listener. Each listener's only job is to start
 * one fixed activity. No data passes between screens here: each Intent names only its target class
 * and carries no extras. The lookups must run after setContentView, because findViewById searches
 * the inflated layout and returns null before it exists.
 */
package com.evlalor.apkenamekabhavishyajaniye.apps2019;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

public class MainActivity extends AppCompatActivity {
    Button nameButton;
    CardView  birthCard, dayCard, likeCard, loveCard, faceCard, eyeCard;
    ImageButton  menuButton;

    /**
     * Adds nothing to the default back handling, so pressing back finishes this screen as usual.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        nameButton = findViewById(R.id.name);
        birthCard = findViewById(R.id.birth);
        dayCard = findViewById(R.id.day);
        likeCard = findViewById(R.id.like);
        loveCard = findViewById(R.id.love);
        faceCard = findViewById(R.id.face);
        eyeCard = findViewById(R.id.eye);

        menuButton = findViewById(R.id.menu);

        // Each view gets a separate listener instance. A tap builds an explicit Intent from this
        // activity to the matching screen and starts it on top, which leaves MainActivity in the
        // back stack.
        nameButton.setOnClickListener(new NameClickListener());
        birthCard.setOnClickListener(new BirthClickListener());
        dayCard.setOnClickListener(new DayClickListener());
        likeCard.setOnClickListener(new LikeClickListener());
        loveCard.setOnClickListener(new LoveClickListener());
        faceCard.setOnClickListener(new FaceClickListener());
        eyeCard.setOnClickListener(new EyeClickListener());

    }

    /**
     * These are inner, non-static classes so they can pass MainActivity.this as the Intent's
     * Context. The six listeners below follow the same pattern with a different target class.
     */
    class NameClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            startActivity(new Intent(MainActivity.this, MainName.class));
        }
    }


    class BirthClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            startActivity(new Intent(MainActivity.this, MainBirth.class));
        }
    }

    class DayClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            startActivity(new Intent(MainActivity.this, MainDay.class));
        }
    }

    class LikeClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            startActivity(new Intent(MainActivity.this, MainLike.class));
        }
    }

    class LoveClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            startActivity(new Intent(MainActivity.this, MainLove.class));
        }
    }

    class FaceClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            startActivity(new Intent(MainActivity.this, MainFace.class));
        }
    }

    class EyeClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            startActivity(new Intent(MainActivity.this, MainEye.class));
        }
    }
}
