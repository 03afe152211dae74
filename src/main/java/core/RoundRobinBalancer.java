package core;

import io.grpc.Attributes;
import io.grpc.ConnectivityState;
import io.grpc.ConnectivityStateInfo;
import io.grpc.EquivalentAddressGroup;
import io.grpc.LoadBalancer;
import io.grpc.Status;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Round-robin balancing over a channel's subchannels: each is kept under its address group without
 * attributes, with its last state in its STATE_INFO attribute, and calls go to the ready ones in
 * turn.
 */
public final class RoundRobinBalancer {
    public static final Attributes.Key<AtomicReference<ConnectivityStateInfo>> STATE_INFO = Attributes.Key.create("state-info");
    public final LoadBalancer.Helper helper;
    public final Map<EquivalentAddressGroup, LoadBalancer.Subchannel> subchannels = new HashMap<>();
    private final AtomicInteger nextIndex = new AtomicInteger();

    public RoundRobinBalancer(LoadBalancer.Helper helper) {
        this.helper = helper;
    }

    public static AtomicReference<ConnectivityStateInfo> stateRef(LoadBalancer.Subchannel subchannel) {
        return subchannel.getAttributes().get(STATE_INFO);
    }

    /**
     * READY with a picker over the ready subchannels; with none ready, CONNECTING while any is
     * connecting or idle, else TRANSIENT_FAILURE with the last failure's status.
     */
    public void updateBalancingState() {
        final List<LoadBalancer.Subchannel> ready = new ArrayList<>();
        boolean connecting = subchannels.isEmpty();
        Status failure = Status.UNAVAILABLE;
        for (LoadBalancer.Subchannel subchannel : subchannels.values()) {
            ConnectivityStateInfo info = stateRef(subchannel).get();
            if (info.getState() == ConnectivityState.READY) {
                ready.add(subchannel);
            } else if (info.getState() == ConnectivityState.TRANSIENT_FAILURE) {
                failure = info.getStatus();
            } else {
                connecting = true;
            }
        }
        final ConnectivityState state = !ready.isEmpty() ? ConnectivityState.READY
                : connecting ? ConnectivityState.CONNECTING : ConnectivityState.TRANSIENT_FAILURE;
        final Status status = failure;
        helper.updateBalancingState(state, new LoadBalancer.SubchannelPicker() {
            @Override
            public LoadBalancer.PickResult pickSubchannel(LoadBalancer.PickSubchannelArgs args) {
                if (state == ConnectivityState.READY) {
                    return LoadBalancer.PickResult.withSubchannel(ready.get(Math.floorMod(nextIndex.getAndIncrement(), ready.size())));
                }
                return state == ConnectivityState.CONNECTING ? LoadBalancer.PickResult.withNoResult() : LoadBalancer.PickResult.withError(status);
            }
        });
    }
}
