// Stand-in for com.google.android.gms.wearable.CapabilityInfo (the served client needs Google
// Play services and a paired peer): a capability name and the peer nodes that advertise it.
package com.google.android.gms.wearable;

import java.util.Set;

public interface CapabilityInfo {
    String getName();

    Set<Node> getNodes();
}
