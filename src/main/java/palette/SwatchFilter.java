package palette;

/**
 * Decides whether a quantized color may become a swatch.
 */
public interface SwatchFilter {
    boolean isAllowed(int rgb, float[] hsl);
}
