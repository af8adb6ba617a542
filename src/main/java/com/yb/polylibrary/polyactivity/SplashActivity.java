/*
 * Loads and shows the ad named by the "splashKey" extra, then returns RESULT_OK and finishes
 * inside onCreate. The result is the same whatever show returns.
 */
package com.yb.polylibrary.polyactivity;

import android.app.Activity;
import android.os.Bundle;

import com.adnetwork.AdNetwork;

public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String splashKey = getIntent().getStringExtra("splashKey");
        AdNetwork network = new AdNetwork();
        network.load(splashKey);
        network.show(splashKey);
        setResult(RESULT_OK);
        finish();
    }
}
