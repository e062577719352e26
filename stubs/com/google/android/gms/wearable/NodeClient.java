// Stand-in for com.google.android.gms.wearable.NodeClient (the served client needs Google Play
// services and a paired peer): lists the peer nodes the host added.
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

public class NodeClient {
    NodeClient() {
    }

    public Task<List<Node>> getConnectedNodes() {
        return Tasks.forResult(Wearable.connectedNodes());
    }
}
