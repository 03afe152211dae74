package time;

/**
 * Source of the current time in nanoseconds.
 */
public interface TimeProvider {
    long currentNanos();
}
