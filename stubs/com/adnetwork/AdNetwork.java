// Stand-in for the ad network SDK behind PolySdkManager, which is not rebuilt here.
package com.adnetwork;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AdNetwork {
    private final Set<String> loaded = ConcurrentHashMap.newKeySet();

    public void load(String key) {
        if (!key.isEmpty()) {
            loaded.add(key);
        }
    }

    public boolean isLoaded(String key) {
        return loaded.contains(key);
    }

    // true: watched to the end
    public boolean show(String key) {
        return loaded.remove(key);
    }

    public View banner(Context context, String key) {
        if (key.isEmpty()) {
            return null;
        }
        TextView banner = new TextView(context);
        banner.setText("AD");
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(Color.DKGRAY);
        return banner;
    }
}
