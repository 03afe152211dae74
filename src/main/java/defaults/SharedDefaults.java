package defaults;

/**
 * The single shared set of default values.
 */
public enum SharedDefaults {
    INSTANCE
}
