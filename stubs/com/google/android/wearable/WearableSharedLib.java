// Stand-in for com.google.android.wearable.WearableSharedLib, part of the watch's system library
// (not served): androidx.wear.ambient reads its version on API 25 and later.
package com.google.android.wearable;

public final class WearableSharedLib {
    private static final int VERSION = 1;

    private WearableSharedLib() {
    }

    public static int version() {
        return VERSION;
    }
}
