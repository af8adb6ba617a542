/*
 * Gives the game one static entry point for analytics and ad calls. Event methods log a line to
 * Logcat under TAG, then pass the same data to EventTracker. Interstitial and reward video calls
 * go to the PolySdkManager singleton, while opening, closing and loading by name go to AdManager,
 * whose banner field also decides banner readiness. @Keep stops code shrinking from removing or
 * renaming these methods.
 */
package com.yb.plugin;

import android.util.Log;

import androidx.annotation.Keep;

import com.yb.polylibrary.utils.EventTracker;
import com.yb.polylibrary.polysdk.PolySdkManager;
import com.yb.polylibrary.service.ChannelSDKListener;

@Keep
public class SDKProxy {
    static final String TAG = "SDKProxy";

    /**
     * Sends an empty string as the value, so the event reaches EventTracker like the two-argument
     * overload with eventValue "".
     */
    public static void TJCustomEvent(String eventName) {
        HandleLog("TJCustomEvent:" + eventName);
        EventTracker.logEvent(eventName, "");
    }

    public static void HandleLog(String str) {
        Log.d(TAG, str);
    }

    /**
     * Joins the three parts with commas, e.g. ("a","b","c") logs "a,b,c".
     */
    public static void HandleLog(String first, String second, String third) {
        Log.d(TAG, first + "," + second + "," + third);
    }

    /**
     * String.valueOf turns a null uid into the text "null" instead of throwing, and that text
     * becomes the event passed to the one-argument logEvent.
     */
    public static void startGame(Object uid) {
        EventTracker.logEvent(String.valueOf(uid));
    }

    public static void finishLevel(String levelName, String result) {
        HandleLog("TJCustomEvent:finishLevel:" + levelName + "," + result);
        EventTracker.logLevelFinish(levelName, result);
    }

    public static void startLevel(String levelName) {
        HandleLog("TJCustomEvent:startLevel:" + levelName);
        EventTracker.logLevelStart(levelName);
    }

    public static void TJCustomEvent(String eventName, String eventValue) {
        HandleLog("TJCustomEvent:" + eventName + "," + eventValue);
        EventTracker.logEvent(eventName, eventValue);
    }

    /**
     * Logs each argument on its own line and returns true for every level and type.
     */
    public static boolean isAdBeOpenInLevel(String level, String adType) {
        Log.d(TAG, level);
        Log.d(TAG, adType);
        return true;
    }

    public static void TJPay(String productName, String productId, String price) {
    }

    public static void TJPayAndBuy(String amount, String yuanbao, String orderId, String productId, String currency) {
    }

    // 请求广告RATE
    public static String requestAdRate() {
        return "high";
    }

    // 关闭广告
    public static void closeAd(String ad) {
        AdManager.closeAd(ad);
    }

    // 广告是否显示
    public static boolean isAdReady(String type) {
        // Only the exact strings "inter" and "banner" get their own checks; any other value,
        // including null because equals is called on the literal, falls through to reward video
        // readiness. A banner counts as ready once AdManager.banner is non-null.
        return "inter".equals(type) ? isInterAdReady() : "banner".equals(type) ? AdManager.banner != null : isRewardVideoReady();
    }

    // 显示广告
    public static void openAd(String ad) {
        AdManager.openAd(ad);
    }

    // 加载广告
    public static void loadAd(String banner) {
        AdManager.loadAd(banner);
    }

    public static void loadBanner() {

    }

    public static boolean isInterAdReady() {
        return PolySdkManager.getInstance().isInterReady();
    }

    public static boolean isRewardVideoReady() {
        return PolySdkManager.getInstance().isRewardVideoReady();
    }

    public static void requestInterAd() {
        PolySdkManager.getInstance().requestInterAd();
    }

    public static void requestVideo() {
        PolySdkManager.getInstance().requestVideo();
    }

    public static void setListener(ChannelSDKListener l) {
        PolySdkManager.getInstance().setListener(l);
    }

    public static void showInterAd() {
        PolySdkManager.getInstance().showInterAd();
    }

    public static void showRewardVideo() {
        PolySdkManager.getInstance().showRewardVideo();
    }
}
