// Stand-in for com.google.android.gms.wearable.MessageEvent (the served client needs Google Play
// services and a paired peer): a message a peer node sent to this device.
package com.google.android.gms.wearable;

public interface MessageEvent {
    String getPath();

    byte[] getData();

    String getSourceNodeId();

    int getRequestId();
}
