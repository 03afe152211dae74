package app.avatar;

import android.graphics.Color;

/**
 * Builds a LetterDrawable; width and height of -1 take the bounds the drawable is given.
 */
public class LetterDrawableBuilder {
    public int width = -1;
    public int height = -1;
    public int textColor = Color.WHITE;

    public LetterDrawable buildRoundRect(String text, int color, int radius) {
        return new LetterDrawable(this, LetterDrawable.SHAPE_ROUND_RECT, text, color, radius);
    }
}
