package palette;

import androidx.palette.graphics.Palette;

/**
 * A quantized color and how many pixels it stands for.
 */
public final class ColorSwatch {
    public final int rgb;
    public final int population;
    private final Palette.Swatch swatch;

    public ColorSwatch(Palette.Swatch swatch) {
        this.swatch = swatch;
        rgb = swatch.getRgb();
        population = swatch.getPopulation();
    }

    public float[] getHsl() {
        return swatch.getHsl();
    }
}
