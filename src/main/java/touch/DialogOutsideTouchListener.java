/*
 * Touch listener for a dialog's decor view that passes touches outside the dialog content to the
 * dialog as outside touches. It builds the content rectangle from the content view's position plus
 * the window origin captured at construction. On API 28 and above an up event outside the content
 * becomes ACTION_OUTSIDE. Below 28 the event is turned into a down event placed just past the
 * window's touch slop, and the dialog's own onTouchEvent then decides whether to cancel.
 */
package touch;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

// Dialog Outside Dismiss
public final class DialogOutsideTouchListener implements View.OnTouchListener {

  public final Dialog dialog;
  /**
   * Left and top of the dialog's origin rectangle, added to the content view's position to get the
   * rectangle that touches are tested against.
   */
  public final int left;
  public final int top;
  /**
   * Scaled window touch slop, used to place the synthetic event far enough outside the window on
   * older platforms.
   */
  public final int touchSlop;


  public DialogOutsideTouchListener(Dialog dialog, Rect origin_dialog) {
    this.dialog = dialog;
    this.left = origin_dialog.left;
    this.top = origin_dialog.top;
    this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
  }

  @Override
  public final boolean onTouch(View decorView, MotionEvent event) {
    View dialogContent = decorView.findViewById(android.R.id.content);
    float left = dialogContent.getLeft() + this.left;
    float right = left + dialogContent.getWidth();
    float top = dialogContent.getTop() + this.top;
    float bottom = top + dialogContent.getHeight();
    // Example: content at (0,0) sized 300×200 with origin (40,100) gives the rectangle 40..340 by
    // 100..300, so a touch at (20,150) counts as outside.
    RectF dialogRect = new RectF(left, top, right, bottom);
    boolean clickWasOutsideOfDialog = !dialogRect.contains(event.getX(), event.getY());

    if (!clickWasOutsideOfDialog) {
      // Touches inside the content return false so normal view handling continues.
      return false;
    } else {
      MotionEvent motionEvent2 = MotionEvent.obtain(event);
      int action = event.getAction();
      // 1 is MotionEvent.ACTION_UP and 4 is ACTION_OUTSIDE; other actions keep their own action
      // code on API 28 and above.
      if (action == 1) {
        motionEvent2.setAction(4);
      }

      // Older platforms: deliver a down event placed just outside the window bounds
      if (Build.VERSION.SDK_INT < 28) {
        // This overrides any action set above with 0, ACTION_DOWN, and moves it to (-slop-1,
        // -slop-1), e.g. (-17,-17) for a slop of 16, which is past the slop outside the window.
        motionEvent2.setAction(0);
        int newLocation = -touchSlop - 1;
        motionEvent2.setLocation((float)newLocation, (float)newLocation);
      }

      // performClick is called before the event is forwarded, so accessibility click handling runs
      // for outside touches.
      decorView.performClick();
      return dialog.onTouchEvent(motionEvent2);
    }
  }

}
