package icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

import java.util.Arrays;

/**
 * A filled rounded shape with its text drawn centred on it.
 */
public final class IconDrawable extends ShapeDrawable {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    private final int width;
    private final int height;

    public IconDrawable(String text, int color, int radius, int width, int height) {
        super(new RoundRectShape(corners(radius), null, null));
        getPaint().setColor(color);
        this.text = text == null ? "" : text;
        this.width = width;
        this.height = height;
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    private static float[] corners(int radius) {
        float[] radii = new float[8];
        Arrays.fill(radii, radius);
        return radii;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        textPaint.setTextSize(Math.min(bounds.width(), bounds.height()) / 2f);
        canvas.drawText(text, bounds.centerX(), bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }
}
