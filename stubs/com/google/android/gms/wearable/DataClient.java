// Stand-in for com.google.android.gms.wearable.DataClient (the served client needs Google Play
// services and a paired peer): only the registration of data listeners (no data items are synced).
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;

public class DataClient {
    DataClient() {
    }

    public interface OnDataChangedListener {
        void onDataChanged(DataEventBuffer dataEvents);
    }

    public Task<Void> addListener(OnDataChangedListener listener) {
        return Wearable.register(Wearable.DATA_LISTENERS, listener);
    }

    public Task<Boolean> removeListener(OnDataChangedListener listener) {
        return Wearable.unregister(Wearable.DATA_LISTENERS, listener);
    }
}
