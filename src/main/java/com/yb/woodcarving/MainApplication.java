/*
 * Holds the process-wide flag initSdk uses to run setup once.
 */
package com.yb.woodcarving;

import android.app.Application;

import androidx.annotation.Keep;

@Keep
public class MainApplication extends Application {
    public static boolean isInit;
}
