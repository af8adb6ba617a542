/*
 * Robolectric tests of the app's launch flow and of SDKProxy's ad, banner and event calls. The
 * test class itself is the ChannelSDKListener and records callbacks in heard. launch resets the
 * init flag, optionally grants permissions, builds MainActivity and waits for ads to load. next
 * checks which activity was started and builds it, and result feeds that screen's result code back
 * to MainActivity.
 */
package com.yb.woodcarving;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayerActivity;
import com.yb.plugin.SDKProxy;
import com.yb.polylibrary.polyactivity.PermissionsActivity;
import com.yb.polylibrary.polyactivity.SplashActivity;
import com.yb.polylibrary.service.ChannelSDKListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest implements ChannelSDKListener {
    /**
     * Callbacks are appended in order, so a run that shows an interstitial and then a watched
     * reward video yields "inter reward true".
     */
    private String heard = "";

    public void onInterAdClose() {
        heard += "inter ";
    }

    public void onRewardVideoClose(boolean rewarded) {
        heard += "reward " + rewarded;
    }

    private MainActivity launch(boolean granted) {
        // Clears the static flag so a previous test's launch does not count as initialisation.
        MainApplication.isInit = false;
        if (granted) {
            // Granting before setup means MainActivity finds the permissions already held, and the
            // first test expects SplashActivity to start next.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MainActivity.permissions);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polls for up to 5_000_000_000 ns (5 s) when granted and stops as soon as the reward
        // video is ready. On timeout it falls through, and the later assertions fail.
        for (long end = System.nanoTime() + 5_000_000_000L; granted && !SDKProxy.isRewardVideoReady()
                && System.nanoTime() < end; ) {
            Thread.yield();
        }
        // The listener is set only after launch, so callbacks fired during launch are not
        // recorded.
        SDKProxy.setListener(this);
        return main;
    }

    private static <T extends Activity> T next(Activity main, Class<T> type) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Compares class names. If nothing was started, intent is null and this throws.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building with the started intent hands its extras, such as splashKey and permissions, to
        // the new screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void result(Activity main, Activity screen) {
        // Passing the screen's own intent lets Robolectric match the original
        // startActivityForResult request, so MainActivity receives its request code with the
        // screen's result.
        shadowOf(main).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), null);
    }

    private static String messages(String tag) {
        // Log messages in order, joined by List.toString. For example, two messages give "[a, b]".
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).toList().toString();
    }

    @Test
    public void grantedLaunchStartsSdkAdsSplashAndUnity() {
        MainActivity main = launch(true);
        assertTrue(MainApplication.isInit && SDKProxy.isInterAdReady() && SDKProxy.isRewardVideoReady());
        SplashActivity splash = next(main, SplashActivity.class);
        assertEquals("YOUR_SPLASH_AD_ID", splash.getIntent().getStringExtra("splashKey"));
        result(main, splash);
        next(main, UnityPlayerActivity.class);
    }

    @Test
    public void permissionsScreenDenialClosesAppAndGrantGoesOn() {
        // Runs the flow with a fresh launch each time, first with denial and then with grant.
        for (boolean grant : new boolean[] {false, true}) {
            MainActivity main = launch(false);
            PermissionsActivity screen = next(main, PermissionsActivity.class);
            String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
            assertArrayEquals(MainActivity.permissions, asked);
            if (grant) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
            }
            // grantResults is passed empty. PermissionsActivity checks again itself, so only the
            // grantPermissions call above decides the outcome.
            screen.onRequestPermissionsResult(0, asked, new int[0]);
            result(main, screen);
            // Denial must finish MainActivity. A grant must initialise and start SplashActivity.
            assertEquals(!grant, main.isFinishing());
            assertEquals(grant, MainApplication.isInit);
            Intent last = shadowOf(main).getNextStartedActivity();
            assertEquals(grant, new ComponentName(main, SplashActivity.class).equals(last.getComponent()));
        }
    }

    @Test
    public void listenerHearsShownAds() {
        launch(true);
        SDKProxy.requestInterAd();
        assertTrue(SDKProxy.isInterAdReady());
        SDKProxy.showInterAd();
        SDKProxy.requestVideo();
        // "inter" reads false because the interstitial was just shown.
        assertTrue(SDKProxy.isRewardVideoReady() && SDKProxy.isAdReady("video") && !SDKProxy.isAdReady("inter"));
        SDKProxy.showRewardVideo();
        assertTrue(SDKProxy.isAdReady("banner"));
        assertEquals("inter reward true", heard);
    }

    @Test
    public void configKeysReplaceCodeKeysAndUnloadedAdsTellNothing() {
        RuntimeEnvironment.getApplication().getSharedPreferences("com.yb.woodcarving_config", Activity.MODE_PRIVATE).edit()
                .putString("netWork", "stored_network").putString("interVideoKey", "").commit();
        launch(true);
        // The startSdk log line ends with the network name, which shows that the stored value
        // replaced the one set in code.
        assertTrue(messages("PolySdkManager").endsWith("stored_network]"));
        SDKProxy.requestInterAd();
        // Nothing was loaded under the stored interstitial key, so no callback is heard.
        SDKProxy.showInterAd();
        SDKProxy.showRewardVideo();
        // The first show uses up the loaded video, and the second finds nothing ready and stays
        // silent. Only one "reward true" is heard.
        SDKProxy.showRewardVideo();
        assertEquals("reward true", heard);
    }

    @Test
    public void openAdAndCloseAdShowAndHideTheBanner() {
        MainActivity main = launch(true);
        SDKProxy.openAd("banner");
        // Expects the banner to be the first child added to the content frame.
        View banner = ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        SDKProxy.closeAd("banner");
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void eventsReachEventTrackerAndSdkProxyLog() {
        SDKProxy.TJCustomEvent("shop_open");
        SDKProxy.TJCustomEvent("buy", "axe");
        SDKProxy.startGame(null);
        SDKProxy.startLevel("3");
        SDKProxy.finishLevel("3", "win");
        // startGame(null) shows up as "null" here but adds no SDKProxy line below.
        assertEquals("[shop_open,, buy,axe, null, levelStart,3, levelFinish,3,win]", messages("EventTracker"));
        assertEquals("[TJCustomEvent:shop_open, TJCustomEvent:buy,axe, TJCustomEvent:startLevel:3, "
                + "TJCustomEvent:finishLevel:3,win]", messages("SDKProxy"));
    }
}
