package palette;

import android.graphics.Bitmap;

import androidx.palette.graphics.Palette;

import java.util.ArrayList;
import java.util.List;

/**
 * Reduces the pixels to at most maxColors swatches with the palette library's median-cut
 * quantizer, keeping only colors every filter allows.
 */
public final class ColorQuantizer {
    public final List<ColorSwatch> quantizedColors = new ArrayList<>();

    public ColorQuantizer(int[] pixels, int maxColors, final SwatchFilter[] filters) {
        Bitmap bitmap = Bitmap.createBitmap(pixels, pixels.length, 1, Bitmap.Config.ARGB_8888);
        Palette.Builder builder = new Palette.Builder(bitmap).maximumColorCount(maxColors)
                .resizeBitmapArea(pixels.length).clearFilters().clearTargets();
        if (filters != null) {
            for (final SwatchFilter filter : filters) builder.addFilter(filter::isAllowed);
        }
        for (Palette.Swatch swatch : builder.generate().getSwatches()) quantizedColors.add(new ColorSwatch(swatch));
        bitmap.recycle();
    }
}
