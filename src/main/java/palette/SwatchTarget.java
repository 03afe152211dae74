package palette;

import androidx.palette.graphics.Target;

/**
 * A wanted kind of color: saturation and lightness as {minimum, target, maximum}, and weights for
 * saturation, lightness and population.
 */
public final class SwatchTarget {
    public static final SwatchTarget LIGHT_VIBRANT = new SwatchTarget(Target.LIGHT_VIBRANT);
    public static final SwatchTarget VIBRANT = new SwatchTarget(Target.VIBRANT);
    public static final SwatchTarget DARK_VIBRANT = new SwatchTarget(Target.DARK_VIBRANT);
    public static final SwatchTarget LIGHT_MUTED = new SwatchTarget(Target.LIGHT_MUTED);
    public static final SwatchTarget MUTED = new SwatchTarget(Target.MUTED);
    public static final SwatchTarget DARK_MUTED = new SwatchTarget(Target.DARK_MUTED);

    public final float[] saturationTargets;
    public final float[] lightnessTargets;
    public final float[] weights;

    private SwatchTarget(Target target) {
        saturationTargets = new float[]{target.getMinimumSaturation(), target.getTargetSaturation(), target.getMaximumSaturation()};
        lightnessTargets = new float[]{target.getMinimumLightness(), target.getTargetLightness(), target.getMaximumLightness()};
        weights = new float[]{target.getSaturationWeight(), target.getLightnessWeight(), target.getPopulationWeight()};
    }
}
