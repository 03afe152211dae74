package icons;

/**
 * Builds a text icon of the set size: the text in white on a rounded shape of the given colour.
 */
public final class IconBuilder {
    public int width = -1;
    public int height = -1;

    public IconDrawable build(String text, int color, int radius) {
        return new IconDrawable(text, color, radius, width, height);
    }
}
