package outlier;

/**
 * Settings of one ejection algorithm.
 */
public final class EjectionSettings {
    public final Integer threshold;
    public final Integer enforcementPercentage;
    public final Integer minimumHosts;
    public final Integer requestVolume;

    public EjectionSettings(Integer threshold, Integer enforcementPercentage, Integer minimumHosts, Integer requestVolume) {
        this.threshold = threshold;
        this.enforcementPercentage = enforcementPercentage;
        this.minimumHosts = minimumHosts;
        this.requestVolume = requestVolume;
    }
}
