/*
 * Writes game events to the log under the tag "EventTracker" as comma-joined text. For example,
 * logLevelFinish("3", "win") logs "levelFinish,3,win".
 */
package com.yb.polylibrary.utils;

import android.util.Log;

public class EventTracker {

    public static void logEvent(String name, String value) {
        // A null value is concatenated as the text "null".
        Log.i("EventTracker", name + "," + value);
    }

    public static void logEvent(String name) {
        Log.i("EventTracker", name);
    }

    public static void logLevelStart(String level) {
        logEvent("levelStart", level);
    }

    public static void logLevelFinish(String level, String result) {
        logEvent("levelFinish", level + "," + result);
    }
}
