package palette;

import android.util.SparseBooleanArray;

import androidx.collection.ArrayMap;

import java.util.List;

/**
 * The swatches of an image, the swatch chosen for each target, and the colors already chosen.
 */
public final class PaletteResult {
    /**
     * Leaves out colors close to black, close to white, and the red-orange hues of skin.
     */
    public static final SwatchFilter DEFAULT_FILTER = (rgb, hsl) ->
            hsl[2] > 0.05f && hsl[2] < 0.95f && !(hsl[0] >= 10f && hsl[0] <= 37f && hsl[1] <= 0.82f);

    public final List<ColorSwatch> swatches;
    public final List<SwatchTarget> targets;
    public final ArrayMap<SwatchTarget, ColorSwatch> selectedSwatches = new ArrayMap<>();
    public final SparseBooleanArray usedColors = new SparseBooleanArray();
    public final ColorSwatch dominantSwatch;

    public PaletteResult(List<ColorSwatch> swatches, List<SwatchTarget> targets) {
        this.swatches = swatches;
        this.targets = targets;
        ColorSwatch dominant = null;
        for (ColorSwatch swatch : swatches) {
            if (dominant == null || swatch.population > dominant.population) dominant = swatch;
        }
        dominantSwatch = dominant;
    }
}
