/*
 * Extracts a colour palette from a bitmap on a background thread and paints a view with a
 * top-to-bottom gradient of two chosen colours. doInBackground downsizes the bitmap and quantizes
 * its pixels with a 16-colour limit. Each of six targets in turn then claims the best-scoring
 * swatch not yet claimed, and onPostExecute reads the dark-vibrant and light-muted picks. View and
 * bitmap are held weakly, so a cleared bitmap yields a null result and a cleared view skips
 * painting.
 */
package app.story;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.util.SparseBooleanArray;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import androidx.collection.ArrayMap;
import palette.ColorQuantizer;
import palette.ColorSwatch;
import palette.PaletteResult;
import palette.SwatchFilter;
import palette.SwatchTarget;

public final class PaletteTask extends AsyncTask<Void, Void, PaletteResult> {

    public final WeakReference<View> viewRef;
    public final WeakReference<Bitmap> bitmapRef;

    @SuppressWarnings("rawtypes") @Override
    public final PaletteResult doInBackground(Void[] param) {
        PaletteResult panel = null;
        // A bitmap that has already been reclaimed leaves panel null, which onPostExecute treats
        // as nothing to paint.
        if (bitmapRef.get() != null) {
            var bitmap = bitmapRef.get();

            ArrayList<SwatchFilter> filters = new ArrayList<>();
            ArrayList<SwatchTarget> targetsList = new ArrayList<>();

            // A recycled bitmap's pixels can't be read, so it is rejected with an exception.
            if (bitmap == null || bitmap.isRecycled()) {
                throw new IllegalArgumentException("Bitmap is not valid");
            }

            filters.add(PaletteResult.DEFAULT_FILTER);
            // Target order matters: earlier targets choose first, and later ones must skip the
            // colours already taken.
            targetsList.add(SwatchTarget.LIGHT_VIBRANT);
            targetsList.add(SwatchTarget.VIBRANT);
            targetsList.add(SwatchTarget.DARK_VIBRANT);
            targetsList.add(SwatchTarget.LIGHT_MUTED);
            targetsList.add(SwatchTarget.MUTED);
            targetsList.add(SwatchTarget.DARK_MUTED);

            double resizeRatio = -1;
            // Images whose area exceeds 112 by 112 are shrunk by the square root of the area
            // ratio, keeping aspect: a 1000x500 bitmap gets ratio sqrt(12544/500000), about 0.158,
            // giving ceil sizes 159x80.
            final var maxArea = 112/*resizeArea*/ * 112;
            if (bitmap.getWidth() * bitmap.getHeight()/*area*/ > maxArea) {
                resizeRatio = Math.sqrt(maxArea / (double) (bitmap.getWidth() * bitmap.getHeight()));
            }

            Bitmap scaledBitmap;
            if (resizeRatio > 0) {
                int scaledWidth = (int) Math.ceil(bitmap.getWidth() * resizeRatio);
                int scaledHeight = (int) Math.ceil(bitmap.getHeight() * resizeRatio);
                scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false /* filter */);
            } else
                scaledBitmap = bitmap;

            var width = scaledBitmap.getWidth();
            var height = scaledBitmap.getHeight();
            var pixels = new int[width * height];
            // Pixels are read row by row with a stride equal to the width, so the array is filled
            // exactly.
            scaledBitmap.getPixels(pixels, 0, width, 0, 0, width, height);

            var swatches =
                new ColorQuantizer(pixels, /*maxColors*/16, filters.isEmpty() ? null
                    : filters.toArray(new SwatchFilter[filters.size()]))
                    .quantizedColors;
            // Only a scaled copy is recycled; the caller's bitmap is left intact.
            if (scaledBitmap != bitmap)
                scaledBitmap.recycle();
            panel = new PaletteResult(swatches, targetsList);

            // Colours claimed by earlier targets, keyed by RGB value; the set is cleared after the
            // loop so the result carries no leftover marks.
            SparseBooleanArray usedColors = panel.usedColors;
            int targetCount = targetsList.size();
            for (int targetIndex = 0; targetIndex < targetCount; targetIndex++) {
                SwatchTarget target = targetsList.get(targetIndex);

                // normalize the positive weights so that they sum up to 1
                float[] weights = target.weights;
                float weightSum = 0f;
                for (float weight : weights) {
                    if (weight > 0f) {
                        weightSum += weight;
                    }
                }
                // Writes back into the target's own array, so weights 1, 2, 1 become 0.25, 0.5,
                // 0.25. Non-positive weights stay as they are, and a set with no positive weight
                // is skipped to avoid dividing by zero.
                if (weightSum != 0f) {
                    for (int w = 0; w < weights.length; w++) {
                        float weight = weights[w];
                        if (weight > 0f) {
                            weights[w] = weight / weightSum;
                        }
                    }
                }

                // pick the best scoring swatch in the target's range whose color is not used yet
                ArrayMap selectedSwatches = panel.selectedSwatches;
                List swatchList = panel.swatches;
                int swatchCount = swatchList.size();
                ColorSwatch best = null;
                float bestScore = 0f;
                for (int swatchIndex = 0; swatchIndex < swatchCount; swatchIndex++) {
                    var swatch = (ColorSwatch) swatchList.get(swatchIndex);
                    float[] hsl = swatch.getHsl();
                    float saturation = hsl[1];
                    float lightness = hsl[2];
                    float[] saturationTargets = target.saturationTargets;
                    float[] lightnessTargets = target.lightnessTargets;
                    // Index 0 and 2 of each targets array are the inclusive minimum and maximum,
                    // and index 1 is the ideal value.
                    boolean matches = saturation >= saturationTargets[0] && saturation <= saturationTargets[2]
                        && lightness >= lightnessTargets[0] && lightness <= lightnessTargets[2]
                        && !usedColors.get(swatch.rgb);
                    if (matches) {
                        ColorSwatch dominant = panel.dominantSwatch;
                        // Population is scaled against the dominant swatch; with none, 1 is used
                        // so the division stays defined.
                        int maxPopulation = dominant != null ? dominant.population : 1;
                        float[] targetWeights = target.weights;
                        float saturationWeight = targetWeights[0];
                        float saturationScore = saturationWeight > 0f
                            ? (1f - Math.abs(hsl[1] - saturationTargets[1])) * saturationWeight : 0f;
                        float lightnessWeight = targetWeights[1];
                        float lightnessScore = lightnessWeight > 0f
                            ? (1f - Math.abs(hsl[2] - lightnessTargets[1])) * lightnessWeight : 0f;
                        float populationWeight = targetWeights[2];
                        // Worked score with weights 0.25, 0.5, 0.25 and ideals of 0.5: saturation
                        // 0.6 gives 0.225, lightness 0.4 gives 0.45, and population 50 against a
                        // dominant 200 gives 0.0625, for a total of 0.7375.
                        float score = saturationScore + lightnessScore
                            + (populationWeight > 0f ? (float) swatch.population / maxPopulation * populationWeight : 0f);
                        // A tie keeps the earlier swatch, since only a strictly higher score
                        // replaces it.
                        if (best == null || score > bestScore) {
                            bestScore = score;
                            best = swatch;
                        }
                    }
                }
                if (best != null) {
                    usedColors.append(best.rgb, true);
                }
                // A target with no matching swatch maps to null, which onPostExecute turns into a
                // transparent end of the gradient.
                selectedSwatches.put(target, best);
            }
            usedColors.clear();
        }
        return panel;
    }

    @Override
    public final void onPostExecute(PaletteResult panel) {
        super.onPostExecute(panel);

        var view = viewRef.get();
        // The view may have been collected while the task ran, and a null panel means no palette
        // was built; either way nothing is painted.
        if (view == null || panel == null)
            return;

        // vertical gradient between two selected swatches, transparent where a swatch is missing
        var topSwatch = (ColorSwatch) panel.selectedSwatches.getOrDefault(SwatchTarget.DARK_VIBRANT, null);
        var bottomSwatch = (ColorSwatch) panel.selectedSwatches.getOrDefault(SwatchTarget.LIGHT_MUTED, null);
        var gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
            new int[]{topSwatch != null ? topSwatch.rgb : 0, bottomSwatch != null ? bottomSwatch.rgb : 0});
        gradient.setCornerRadius(0f);
        view.setBackground(gradient);
    }

    public PaletteTask(View view, Bitmap bitmap) {
        // Weak references let the view and bitmap be collected while the task is still running.
        viewRef = new WeakReference<>(view);
        bitmapRef = new WeakReference<>(bitmap);
    }
}
