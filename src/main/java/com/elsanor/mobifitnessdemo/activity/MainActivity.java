/*
 * Opens the main screen through MobifitnessActivity's four-argument onCreate, passing the main
 * layout, the "club" action and a true flag.
 */
package com.elsanor.mobifitnessdemo.activity;

import android.os.Bundle;

import com.elsanor.mobifitnessdemo.R;

public class MainActivity extends MobifitnessActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState, R.layout.activity_main, "club", true);
    }
}
