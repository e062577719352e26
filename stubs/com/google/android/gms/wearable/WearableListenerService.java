// Stand-in for com.google.android.gms.wearable.WearableListenerService (the served client needs
// Google Play services and a paired peer): a Service whose onMessageReceived the host calls, on a
// background thread as the data layer does; it binds to nothing.
package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class WearableListenerService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(MessageEvent messageEvent) {
    }
}
