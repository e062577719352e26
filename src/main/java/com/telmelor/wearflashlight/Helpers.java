package com.telmelor.wearflashlight;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import java.util.Collections;

public class Helpers {

    public static void navigateToUrl(String url, Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Opens the app's store page, in the store app when there is one, and records that the user
     * rated, so the rate prompt stops.
     */
    public static void askRatings(Activity activity) {
        String appPackageName = activity.getPackageName();
        try {
            navigateToUrl("market://details?id=" + appPackageName, activity);
        } catch (ActivityNotFoundException anfe) {
            navigateToUrl("https://play.google.com/store/apps/details?id=" + appPackageName, activity);
        }
        SharedPreferencesInvoker.getInvoker(activity).saveProperties(
                Collections.<String, Object>singletonMap(SharedPreferencesInvoker.USER_RATED_APP, true));
    }

    public static void vibrateNow(long milliseconds, Context context) {
        Vibrator vibrator = context.getSystemService(Vibrator.class);
        if (vibrator != null) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }

    public static boolean getBlueToothOn(Context context) {
        BluetoothAdapter adapter = context.getSystemService(BluetoothManager.class).getAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * True on the emulator images: their fingerprint starts with "generic" or their hardware is
     * goldfish or ranchu.
     */
    public static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("ranchu");
    }
}
