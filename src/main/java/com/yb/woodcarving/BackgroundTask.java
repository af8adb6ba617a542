/*
 * Runnable that asks the PolySdkManager to load the interstitial and then the reward video. The
 * context argument is ignored, and startSdk must already have run.
 */
package com.yb.woodcarving;

import android.content.Context;

import com.yb.polylibrary.polysdk.PolySdkManager;

public class BackgroundTask implements Runnable {
    public BackgroundTask(Context context) {
    }

    @Override
    public void run() {
        PolySdkManager.getInstance().requestInterAd();
        PolySdkManager.getInstance().requestVideo();
    }
}
