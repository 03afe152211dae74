package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.PointF;

import com.lormetia.sms.helpers.CircleLayoutManager;
import com.lormetia.sms.helpers.ScrollZoomLayoutManager;

/**
 * Smooth scroller for the horizontal layout managers; kind picks how the direction to the
 * target is found: 2 from the first shown position of the circle layout, 3 from the pixel offset
 * of the zoom strip. A null vector (nothing laid out) stops the scroll.
 */
public final class HorizontalSmoothScroller extends LinearSmoothScroller {
    public final int c_kind;
    public final RecyclerView.LayoutManager c_manager;

    public HorizontalSmoothScroller(RecyclerView.LayoutManager manager, Context context, int kind) {
        super(context);
        this.c_kind = kind;
        this.c_manager = manager;
    }

    @Override
    public final PointF computeScrollVectorForPosition(int targetPosition) {
        switch (c_kind) {
            case 2: {
                CircleLayoutManager manager = (CircleLayoutManager) c_manager;
                if (manager.getChildCount() == 0) {
                    return null;
                }
                return new PointF(targetPosition < manager.getPosition(manager.getChildAt(0)) ? -1.0f : 1.0f, 0.0f);
            }
            case 3: {
                ScrollZoomLayoutManager manager = (ScrollZoomLayoutManager) c_manager;
                return new PointF(Math.signum((float) (targetPosition * manager.itemOffset - manager.scrollOffset)), 0.0f);
            }
            default:
                return null;
        }
    }
}
