/*
 * Launches the app: checks runtime permissions, sets up the ad SDK, shows a splash ad, then starts
 * the Unity player. onCreate either asks PermissionsActivity for missing permissions with request
 * code 0 or goes straight to initSdk and the splash. onActivityResult routes each returned request
 * code to the next step, and request 100 from the splash starts Unity. initSdk is guarded by
 * MainApplication.isInit, so its setup chain and worker thread run once per process.
 */
package com.yb.woodcarving;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.R;
import com.unity3d.player.UnityPlayerActivity;
import com.yb.plugin.AdManager;
import com.yb.polylibrary.utils.PermissionChecker;
import com.yb.polylibrary.polyactivity.PermissionsActivity;
import com.yb.polylibrary.polyactivity.SplashActivity;
import com.yb.polylibrary.polysdk.PolySdkManager;

public class MainActivity extends Activity {

    private PermissionChecker permissionChecker;
    private SharedPreferences preferences;
    private String defaultText = "";
    /**
     * The same array feeds needsPermissions and the PermissionsActivity request, so the checked
     * set and the requested set always match.
     */
    final static String[] permissions = {
            Manifest.permission.INTERNET,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    private void initSdk() {
        // The flag is a static field, so it outlives this activity being recreated; the first call
        // sets it before any setup, and each later call returns here at once.
        if (!MainApplication.isInit) {
            MainApplication.isInit = true;
        } else {
            return;
        }
        Log.d("MainActivity","<------------------------初始化------------------------->");
        // Every configuration setter runs after init and before startSdk, and AdManager is set up
        // only after startSdk.
        PolySdkManager.getInstance().init(MainActivity.this,
                getString(R.string.app_name), "channel_debug"); // 初始化
        PolySdkManager.getInstance().setAdUnitIds(
                "YOUR_AD_ID_1",
                "YOUR_AD_ID_2",
                "YOUR_AD_ID_3",
                "YOUR_AD_ID_4");
        PolySdkManager.getInstance().setGameKey("YOUR_APP_KEY");
        PolySdkManager.getInstance().setChannelId("YOUR_CHANNEL_ID");
        // Same file name that onCreate opens as preferences.
        PolySdkManager.getInstance().loadConfig("com.yb.woodcarving_config");// 置信SharedPreferences文件名
        PolySdkManager.getInstance().startSdk();

        AdManager.init(MainActivity.this); // 初始化广告控制器

        // 开启工作线程
        startWorker();
        Log.d("MainActivity","<----------------------初始化完成----------------------->");
    }

    private void startUnity() {
        startActivity(new Intent(MainActivity.this, UnityPlayerActivity.class));
    }
    private void startWorker() {
        // BackgroundTask gets this activity as its context and runs off the main thread; each call
        // makes a new thread, but the isInit guard means this runs once.
        new Thread(new BackgroundTask(MainActivity.this)).start();
    }

    private void requestPermissions() {
        PermissionsActivity.startActivityForResult(this, 0, permissions);
    }

    private void showSplash() {
        Intent intent = new Intent(MainActivity.this, SplashActivity.class);
        intent.putExtra("splashKey", "YOUR_SPLASH_AD_ID");
        // Request code 100 is the value onActivityResult matches to start Unity when the splash
        // returns.
        startActivityForResult(intent,100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 0 is the permission request: result 1 ends this activity, and any other result
        // value continues to setup and the splash.
        if(requestCode == 0) {
            if (resultCode == 1) {
                finish();
            } else {
                Log.d("MainActivity","开屏展示准备");
                initSdk();
                showSplash();
            }
        }else if(requestCode == 100){
            // 开屏结束后启动Unity
            Log.d("MainActivity","Unity初始化准备");
            startUnity();
        }else {
            Log.d("MainActivity","意外发生了");
            initSdk();
            startUnity();
        }

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permissionChecker = new PermissionChecker(this);
        preferences = getSharedPreferences("com.yb.woodcarving_config", Context.MODE_PRIVATE);
        Log.d("MainActivity","<----------------------启动----------------------->");
        if(permissionChecker.needsPermissions(permissions)) {
            requestPermissions();
        }else {
            initSdk();
            showSplash();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
