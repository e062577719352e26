// Stand-in for com.google.android.gms.wearable.Node (the served client needs Google Play services
// and a paired peer): a peer device of the data layer, as the host added it (Wearable.addNode).
package com.google.android.gms.wearable;

public interface Node {
    String getId();

    String getDisplayName();

    /** True when the peer is directly connected (e.g. over Bluetooth). */
    boolean isNearby();
}
