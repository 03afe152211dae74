package outlier;

/**
 * One way of finding outlier addresses.
 */
public interface OutlierAlgorithm {
}
