package graphics;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws an arc of the oval inside the given bounds, without joining it to the centre.
 */
public final class ArcDrawer {
    private ArcDrawer() {
    }

    public static void drawArc(Canvas canvas, float left, float top, float right, float bottom, float startAngle, float sweepAngle, Paint paint) {
        canvas.drawArc(left, top, right, bottom, startAngle, sweepAngle, false, paint);
    }
}
