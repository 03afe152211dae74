package host;

/**
 * Marks the activity that hosts the home tabs.
 */
public interface ActivityHost {
}
