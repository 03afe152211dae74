package app.callback;

/**
 * Encodation modes of general-purpose barcode data.
 */
public enum Mode {
    NUMERIC,
    ALPHA,
    ISO_IEC_646
}
