// Stand-in for com.google.android.wearable.compat.WearableActivityController, part of the watch's
// system library (not served) that androidx.wear.ambient.AmbientModeSupport calls at run time.
// It keeps the activity's ambient settings and its callback; the stand-in watch never enters
// ambient mode by itself, so isAmbient() stays false and the callback is not called.
package com.google.android.wearable.compat;

import android.app.Activity;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public class WearableActivityController {
    // AmbientModeSupport's EXTRA_* constants are copies of these.
    public static final String EXTRA_BURN_IN_PROTECTION = "com.google.android.wearable.compat.extra.BURN_IN_PROTECTION";
    public static final String EXTRA_LOWBIT_AMBIENT = "com.google.android.wearable.compat.extra.LOWBIT_AMBIENT";

    /** What the system tells an activity about ambient mode. */
    public abstract static class AmbientCallback {
        public void onEnterAmbient(Bundle ambientDetails) {
        }

        public void onUpdateAmbient() {
        }

        public void onExitAmbient() {
        }

        public void onInvalidateAmbientOffload() {
        }
    }

    private final String tag;
    private final Activity activity;
    private final AmbientCallback callback;
    private boolean ambientEnabled;
    private boolean ambientOffloadEnabled;
    private boolean autoResumeEnabled = true;
    private boolean resumed;

    public WearableActivityController(String tag, Activity activity, AmbientCallback callback) {
        this.tag = tag;
        this.activity = activity;
        this.callback = callback;
    }

    public void onCreate() {
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onStop() {
    }

    public void onDestroy() {
        resumed = false;
    }

    public void setAmbientEnabled() {
        ambientEnabled = true;
    }

    public void setAmbientOffloadEnabled(boolean enabled) {
        ambientOffloadEnabled = enabled;
    }

    public void setAutoResumeEnabled(boolean enabled) {
        autoResumeEnabled = enabled;
    }

    /** The stand-in watch never enters ambient mode. */
    public boolean isAmbient() {
        return false;
    }

    public void dump(String prefix, FileDescriptor fd, PrintWriter pw, String[] args) {
        pw.println(prefix + "WearableActivityController (" + tag + ") for " + activity.getClass().getName());
        pw.println(prefix + "  callback=" + callback + " resumed=" + resumed + " ambient=false");
        pw.println(prefix + "  ambientEnabled=" + ambientEnabled + " ambientOffloadEnabled="
                + ambientOffloadEnabled + " autoResumeEnabled=" + autoResumeEnabled);
    }
}
