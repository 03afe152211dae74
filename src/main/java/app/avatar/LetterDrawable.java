package app.avatar;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;

/**
 * A coloured shape with short text (initials) drawn in its middle.
 */
public class LetterDrawable extends ShapeDrawable {
    public static final int SHAPE_RECT = 0;
    public static final int SHAPE_ROUND_RECT = 1;
    public static final int SHAPE_ROUND = 2;
    public static final int defaultShape = SHAPE_RECT;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    private final int width;
    private final int height;

    public LetterDrawable(LetterDrawableBuilder builder, int shape, String text, int color, float radius) {
        super(shape == SHAPE_ROUND ? new OvalShape() : shape == SHAPE_ROUND_RECT
                ? new RoundRectShape(new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, null, null)
                : new RectShape());
        this.text = text;
        this.width = builder.width;
        this.height = builder.height;
        getPaint().setColor(color);
        textPaint.setColor(builder.textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect r = getBounds();
        int w = width < 0 ? r.width() : width;
        int h = height < 0 ? r.height() : height;
        textPaint.setTextSize(Math.min(w, h) / 2f);
        int save = canvas.save();
        canvas.translate(r.left, r.top);
        canvas.drawText(text, w / 2f, h / 2f - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
        canvas.restoreToCount(save);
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
