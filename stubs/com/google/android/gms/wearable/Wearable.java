// Stand-in for com.google.android.gms.wearable.Wearable (the served client needs Google Play
// services and a paired peer). It hands out per-context clients that share one process-wide data
// layer. The host's part (a test or example) plays the peers through the public static host-side
// calls below: it adds and removes nodes, reads what was sent and delivers messages from a peer.
// Listeners are called on the main looper, as the data layer calls them on the main thread.
package com.google.android.gms.wearable;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class Wearable {
    /** Status code of a send to a node that is not connected. */
    static final int TARGET_NODE_NOT_CONNECTED = 4000;

    private static final Map<String, PeerNode> NODES = new LinkedHashMap<>(); // guarded by itself
    private static final List<SentMessage> SENT = new CopyOnWriteArrayList<>();
    private static final AtomicInteger NEXT_REQUEST_ID = new AtomicInteger(1);
    static final CopyOnWriteArrayList<MessageClient.OnMessageReceivedListener> MESSAGE_LISTENERS =
            new CopyOnWriteArrayList<>();
    static final CopyOnWriteArrayList<CapabilityRegistration> CAPABILITY_LISTENERS =
            new CopyOnWriteArrayList<>();
    static final CopyOnWriteArrayList<DataClient.OnDataChangedListener> DATA_LISTENERS =
            new CopyOnWriteArrayList<>();

    private Wearable() {
    }

    public static MessageClient getMessageClient(Context context) {
        checkContext(context);
        return new MessageClient();
    }

    public static NodeClient getNodeClient(Context context) {
        checkContext(context);
        return new NodeClient();
    }

    public static CapabilityClient getCapabilityClient(Context context) {
        checkContext(context);
        return new CapabilityClient();
    }

    public static DataClient getDataClient(Context context) {
        checkContext(context);
        return new DataClient();
    }

    // ---- host side ----

    /**
     * Connects a peer node, or replaces the one with the same id. Capability listeners of each
     * capability the node advertised before or advertises now are told the new state.
     */
    public static void addNode(String id, String displayName, boolean nearby, String... capabilities) {
        PeerNode node = new PeerNode(id, displayName, nearby, new LinkedHashSet<>(Arrays.asList(capabilities)));
        Set<String> changed = new LinkedHashSet<>(node.capabilities);
        synchronized (NODES) {
            PeerNode old = NODES.put(id, node);
            if (old != null) {
                changed.addAll(old.capabilities);
            }
        }
        notifyCapabilities(changed);
    }

    /** Disconnects a peer node; its capabilities' listeners are told. False if it was not there. */
    public static boolean removeNode(String id) {
        PeerNode old;
        synchronized (NODES) {
            old = NODES.remove(id);
        }
        if (old == null) {
            return false;
        }
        notifyCapabilities(old.capabilities);
        return true;
    }

    /** Forgets all nodes, sent messages and listeners (for test isolation). */
    public static void reset() {
        synchronized (NODES) {
            NODES.clear();
        }
        SENT.clear();
        MESSAGE_LISTENERS.clear();
        CAPABILITY_LISTENERS.clear();
        DATA_LISTENERS.clear();
        NEXT_REQUEST_ID.set(1);
    }

    /** The messages sent with MessageClient.sendMessage, oldest first. */
    public static List<SentMessage> getSentMessages() {
        return Collections.unmodifiableList(new ArrayList<>(SENT));
    }

    /**
     * A message from the connected peer sourceNodeId: posted on the main looper to every message
     * listener registered at this moment. Returns the event's request id.
     */
    public static int deliverMessage(String sourceNodeId, String path, byte[] data) {
        synchronized (NODES) {
            if (!NODES.containsKey(sourceNodeId)) {
                throw new IllegalArgumentException("Not a connected node: " + sourceNodeId);
            }
        }
        final MessageEvent event = newMessageEvent(sourceNodeId, path, data);
        final List<MessageClient.OnMessageReceivedListener> listeners = new ArrayList<>(MESSAGE_LISTENERS);
        postToMain(new Runnable() {
            @Override
            public void run() {
                for (MessageClient.OnMessageReceivedListener listener : listeners) {
                    listener.onMessageReceived(event);
                }
            }
        });
        return event.getRequestId();
    }

    /** A message event, e.g. for the host to pass to a WearableListenerService itself. */
    public static MessageEvent newMessageEvent(String sourceNodeId, String path, byte[] data) {
        return new PeerMessage(sourceNodeId, path, data, NEXT_REQUEST_ID.getAndIncrement());
    }

    public static List<MessageClient.OnMessageReceivedListener> getMessageListeners() {
        return Collections.unmodifiableList(new ArrayList<>(MESSAGE_LISTENERS));
    }

    public static List<CapabilityClient.OnCapabilityChangedListener> getCapabilityListeners(String capability) {
        List<CapabilityClient.OnCapabilityChangedListener> result = new ArrayList<>();
        for (CapabilityRegistration r : CAPABILITY_LISTENERS) {
            if (r.capability.equals(capability)) {
                result.add(r.listener);
            }
        }
        return Collections.unmodifiableList(result);
    }

    public static List<DataClient.OnDataChangedListener> getDataListeners() {
        return Collections.unmodifiableList(new ArrayList<>(DATA_LISTENERS));
    }

    /** One message sent to a peer node. */
    public static final class SentMessage {
        private final String nodeId;
        private final String path;
        private final byte[] data;
        private final int requestId;

        SentMessage(String nodeId, String path, byte[] data, int requestId) {
            this.nodeId = nodeId;
            this.path = path;
            this.data = data;
            this.requestId = requestId;
        }

        public String getNodeId() {
            return nodeId;
        }

        public String getPath() {
            return path;
        }

        public byte[] getData() {
            return data.clone();
        }

        public int getRequestId() {
            return requestId;
        }

        @Override
        public String toString() {
            return "SentMessage[" + nodeId + " " + path + " " + data.length + " bytes]";
        }
    }

    // ---- shared by the clients ----

    static Task<Integer> send(String nodeId, String path, byte[] data) {
        // Unlike the library, whose task completes later once the data layer has taken the
        // message, the task here is already finished when it is returned: either failed or
        // resolved to the request id.
        synchronized (NODES) {
            if (nodeId == null || !NODES.containsKey(nodeId)) {
                return Tasks.forException(new ApiException(
                        new Status(TARGET_NODE_NOT_CONNECTED, "Target node not connected: " + nodeId)));
            }
        }
        int requestId = NEXT_REQUEST_ID.getAndIncrement();
        SENT.add(new SentMessage(nodeId, path, data == null ? new byte[0] : data.clone(), requestId));
        return Tasks.forResult(requestId);
    }

    static List<Node> connectedNodes() {
        synchronized (NODES) {
            return new ArrayList<Node>(NODES.values());
        }
    }

    static CapabilityInfo capability(String name) {
        Set<Node> nodes = new LinkedHashSet<>();
        synchronized (NODES) {
            for (PeerNode node : NODES.values()) {
                if (node.capabilities.contains(name)) {
                    nodes.add(node);
                }
            }
        }
        return new PeerCapability(name, nodes);
    }

    static <T> Task<Void> register(CopyOnWriteArrayList<T> listeners, T listener) {
        listeners.addIfAbsent(listener);
        return Tasks.forResult(null);
    }

    static <T> Task<Boolean> unregister(CopyOnWriteArrayList<T> listeners, T listener) {
        return Tasks.forResult(listeners.remove(listener));
    }

    /** Tells each listener of a changed capability its nodes, as getCapability(FILTER_REACHABLE). */
    private static void notifyCapabilities(Set<String> capabilities) {
        for (String name : capabilities) {
            final CapabilityInfo info = capability(name);
            for (final CapabilityRegistration r : CAPABILITY_LISTENERS) {
                if (r.capability.equals(name)) {
                    postToMain(new Runnable() {
                        @Override
                        public void run() {
                            r.listener.onCapabilityChanged(info);
                        }
                    });
                }
            }
        }
    }

    private static void postToMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static void checkContext(Context context) {
        if (context == null) {
            throw new NullPointerException("context must not be null");
        }
    }

    static final class CapabilityRegistration {
        final CapabilityClient.OnCapabilityChangedListener listener;
        final String capability;

        CapabilityRegistration(CapabilityClient.OnCapabilityChangedListener listener, String capability) {
            this.listener = listener;
            this.capability = capability;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof CapabilityRegistration && ((CapabilityRegistration) o).listener == listener
                    && ((CapabilityRegistration) o).capability.equals(capability);
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(listener) * 31 + capability.hashCode();
        }
    }

    private static final class PeerNode implements Node {
        final String id;
        final String displayName;
        final boolean nearby;
        final Set<String> capabilities;

        PeerNode(String id, String displayName, boolean nearby, Set<String> capabilities) {
            if (id == null) {
                throw new NullPointerException("id must not be null");
            }
            this.id = id;
            this.displayName = displayName;
            this.nearby = nearby;
            this.capabilities = Collections.unmodifiableSet(capabilities);
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Override
        public boolean isNearby() {
            return nearby;
        }

        /** Nodes are the same device when their ids are equal. */
        @Override
        public boolean equals(Object o) {
            return o instanceof Node && id.equals(((Node) o).getId());
        }

        @Override
        public int hashCode() {
            return id.hashCode();
        }

        @Override
        public String toString() {
            return "Node[" + id + ", " + displayName + (nearby ? ", nearby]" : "]");
        }
    }

    private static final class PeerCapability implements CapabilityInfo {
        private final String name;
        private final Set<Node> nodes;

        PeerCapability(String name, Set<Node> nodes) {
            this.name = name;
            this.nodes = Collections.unmodifiableSet(nodes);
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public Set<Node> getNodes() {
            return nodes;
        }

        @Override
        public String toString() {
            return "CapabilityInfo[" + name + " " + nodes + "]";
        }
    }

    private static final class PeerMessage implements MessageEvent {
        private final String sourceNodeId;
        private final String path;
        private final byte[] data;
        private final int requestId;

        PeerMessage(String sourceNodeId, String path, byte[] data, int requestId) {
            this.sourceNodeId = sourceNodeId;
            this.path = path;
            this.data = data == null ? new byte[0] : data.clone();
            this.requestId = requestId;
        }

        @Override
        public String getPath() {
            return path;
        }

        @Override
        public byte[] getData() {
            return data;
        }

        @Override
        public String getSourceNodeId() {
            return sourceNodeId;
        }

        @Override
        public int getRequestId() {
            return requestId;
        }

        @Override
        public String toString() {
            return "MessageEvent[" + sourceNodeId + " " + path + " " + data.length + " bytes]";
        }
    }
}
