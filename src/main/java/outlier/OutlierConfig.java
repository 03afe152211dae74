package outlier;

/**
 * Outlier detection settings: ejection times, the largest share of ejected addresses and the
 * settings of each algorithm (null when it is off).
 */
public final class OutlierConfig {
    public final Long baseEjectionTimeNanos;
    public final Long maxEjectionTimeNanos;
    public final Integer maxEjectionPercent;
    public final EjectionSettings successRateEjection;
    public final EjectionSettings failurePercentageEjection;

    public OutlierConfig(Long baseEjectionTimeNanos, Long maxEjectionTimeNanos, Integer maxEjectionPercent,
                         EjectionSettings successRateEjection, EjectionSettings failurePercentageEjection) {
        this.baseEjectionTimeNanos = baseEjectionTimeNanos;
        this.maxEjectionTimeNanos = maxEjectionTimeNanos;
        this.maxEjectionPercent = maxEjectionPercent;
        this.successRateEjection = successRateEjection;
        this.failurePercentageEjection = failurePercentageEjection;
    }
}
