package outlier;

/**
 * Kind 1 ejects by success rate, kind 0 by failure percentage.
 */
public final class EjectionAlgorithm implements OutlierAlgorithm {
    public final OutlierConfig config;
    public final int kind;

    public EjectionAlgorithm(OutlierConfig config, int kind) {
        this.config = config;
        this.kind = kind;
    }
}
