package core;

import io.grpc.LoadBalancerRegistry;

/**
 * Picks the load-balancing policy for a channel from the registry, by default policy name.
 */
public final class BalancerFactory {
    public final LoadBalancerRegistry registry;
    public final String defaultPolicy;

    public BalancerFactory(LoadBalancerRegistry registry, String defaultPolicy) {
        this.registry = registry;
        this.defaultPolicy = defaultPolicy;
    }
}
