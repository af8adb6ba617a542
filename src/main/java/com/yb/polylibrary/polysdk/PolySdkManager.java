/*
 * Singleton that holds the ad unit ids and routes ad requests to one AdNetwork. Setup must run in
 * this order: init (activity), setAdUnitIds (creates adUnit), optionally loadConfig (reads stored
 * overrides into adUnit), then startSdk (creates the network). Requests, ready checks, shows and
 * getBanner all dereference network and adUnit, so they throw if called earlier. The show methods
 * report to the listener set through setListener.
 */
package com.yb.polylibrary.polysdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.adnetwork.AdNetwork;
import com.yb.polylibrary.service.ChannelSDKListener;

public class PolySdkManager {
    private static final PolySdkManager instance = new PolySdkManager();
    private AdNetwork network;
    private Activity activity;
    private String appName;
    private String channel;
    private String gameKey;
    private String channelId;
    private AdUnitProperty adUnit;
    private ChannelSDKListener listener;

    public static PolySdkManager getInstance() {
        return instance;
    }

    public void init(Activity activity, String appName, String channel) {
        this.activity = activity;
        this.appName = appName;
        this.channel = channel;
    }

    public void setAdUnitIds(String netWork, String interVideoKey, String rewardVideoKey, String bannerAdKey) {
        // Replaces the whole adUnit, so overrides read earlier by loadConfig are lost. Call
        // loadConfig after this.
        adUnit = new AdUnitProperty(0, netWork, interVideoKey, rewardVideoKey, bannerAdKey);
    }

    public void setGameKey(String gameKey) {
        this.gameKey = gameKey;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    // A value stored under an AdUnitProperty field's name replaces the code's id.
    public void loadConfig(String name) {
        // Needs init (for activity) and setAdUnitIds (for adUnit) to have run. A key missing from
        // the file keeps the current id.
        SharedPreferences config = activity.getSharedPreferences(name, Context.MODE_PRIVATE);
        adUnit.netWork = config.getString("netWork", adUnit.netWork);
        adUnit.interVideoKey = config.getString("interVideoKey", adUnit.interVideoKey);
        adUnit.rewardVideoKey = config.getString("rewardVideoKey", adUnit.rewardVideoKey);
        adUnit.bannerAdKey = config.getString("bannerAdKey", adUnit.bannerAdKey);
    }

    public void startSdk() {
        // Each call makes a fresh network, so ads loaded before it are no longer seen as ready.
        network = new AdNetwork();
        // The log line ends with the network name, after any override from loadConfig.
        Log.d("PolySdkManager", "startSdk " + appName + "," + channel + "," + channelId + "," + gameKey + "," + adUnit.netWork);
    }

    public void setListener(ChannelSDKListener listener) {
        this.listener = listener;
    }

    public void requestInterAd() {
        network.load(adUnit.interVideoKey);
    }

    public void requestVideo() {
        network.load(adUnit.rewardVideoKey);
    }

    public boolean isInterReady() {
        return network.isLoaded(adUnit.interVideoKey);
    }

    public boolean isRewardVideoReady() {
        return network.isLoaded(adUnit.rewardVideoKey);
    }

    public void showInterAd() {
        // When nothing is loaded, nothing is shown and the listener is not called. When an ad is
        // shown, the listener must already be set or this throws.
        if (isInterReady()) {
            network.show(adUnit.interVideoKey);
            listener.onInterAdClose();
        }
    }

    public void showRewardVideo() {
        if (isRewardVideoReady()) {
            // The value returned by show is passed on as the listener's rewarded flag.
            listener.onRewardVideoClose(network.show(adUnit.rewardVideoKey));
        }
    }

    public View getBanner() {
        return network.banner(activity, adUnit.bannerAdKey);
    }
}
