// Stand-in for com.google.android.gms.wearable.CapabilityClient (the served client needs Google
// Play services and a paired peer): which of the host's peer nodes advertise a capability, and
// listeners told when a node advertising it is added or removed.
package com.google.android.gms.wearable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class CapabilityClient {
    /**
     * Every node advertising the capability. Each peer the host adds is connected, so it is also
     * reachable, nearby or not: Node.isNearby tells the nearby ones.
     */
    public static final int FILTER_ALL = 0;
    public static final int FILTER_REACHABLE = 1;

    CapabilityClient() {
    }

    public interface OnCapabilityChangedListener {
        void onCapabilityChanged(CapabilityInfo capabilityInfo);
    }

    public Task<CapabilityInfo> getCapability(String name, int filter) {
        if (filter != FILTER_ALL && filter != FILTER_REACHABLE) {
            return Tasks.forException(new IllegalArgumentException("Unknown filter: " + filter));
        }
        return Tasks.forResult(Wearable.capability(name));
    }

    public Task<Void> addListener(OnCapabilityChangedListener listener, String capability) {
        return Wearable.register(Wearable.CAPABILITY_LISTENERS,
                new Wearable.CapabilityRegistration(listener, capability));
    }

    /** Removes the listener from every capability it was added for. */
    public Task<Boolean> removeListener(OnCapabilityChangedListener listener) {
        boolean removed = false;
        for (Wearable.CapabilityRegistration r : Wearable.CAPABILITY_LISTENERS) {
            if (r.listener == listener) {
                removed |= Wearable.CAPABILITY_LISTENERS.remove(r);
            }
        }
        return Tasks.forResult(removed);
    }
}
