// Stand-in for com.google.android.gms.wearable.MessageClient (the served client needs Google Play
// services and a paired peer): sends messages to the peer nodes the host added, where the host
// reads them (Wearable.getSentMessages), and passes the host's messages to registered listeners.
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;

public class MessageClient {
    MessageClient() {
    }

    public interface OnMessageReceivedListener {
        void onMessageReceived(MessageEvent messageEvent);
    }

    /** Resolves to the message's request id; fails when nodeId is not a connected node. */
    public Task<Integer> sendMessage(String nodeId, String path, byte[] data) {
        return Wearable.send(nodeId, path, data);
    }

    public Task<Void> addListener(OnMessageReceivedListener listener) {
        return Wearable.register(Wearable.MESSAGE_LISTENERS, listener);
    }

    public Task<Boolean> removeListener(OnMessageReceivedListener listener) {
        return Wearable.unregister(Wearable.MESSAGE_LISTENERS, listener);
    }
}
