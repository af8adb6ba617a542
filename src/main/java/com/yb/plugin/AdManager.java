/*
 * Puts the ad banner at the bottom of the activity's content and shows or hides it. init must run
 * first, after the PolySdkManager has been started, because it stores the activity and fetches the
 * banner right away. loadAd attaches the banner hidden, openAd attaches it and then shows it, and
 * closeAd hides it. All view work is posted through runOnUiThread in call order, so the attach
 * always runs before the VISIBLE that openAd sets.
 */
package com.yb.plugin;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout.LayoutParams;

import com.yb.polylibrary.polysdk.PolySdkManager;

// The Unity scripts call from their own thread, so view changes go to the UI thread.
public class AdManager {
    private static Activity activity;
    static View banner;

    public static void init(Activity activity) {
        AdManager.activity = activity;
        banner = PolySdkManager.getInstance().getBanner();
    }

    public static void loadAd(String ad) {
        activity.runOnUiThread(() -> {
            // A view that already has a parent cannot be added again, so repeated loadAd or openAd
            // calls attach the banner only once. A null banner is skipped.
            if (banner != null && banner.getParent() == null) {
                // The banner stays hidden until openAd, so loading it alone shows nothing.
                banner.setVisibility(View.GONE);
                activity.addContentView(banner, new LayoutParams(
                        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }
        });
    }

    public static void openAd(String ad) {
        loadAd(ad);
        setVisibility(View.VISIBLE);
    }

    public static void closeAd(String ad) {
        setVisibility(View.GONE);
    }

    private static void setVisibility(int visibility) {
        activity.runOnUiThread(() -> {
            if (banner != null) {
                banner.setVisibility(visibility);
            }
        });
    }
}
