/*
 * Only F is overridden, so the confirmed flag never changes the reaction.
 */
package app.ralmeria;

import com.lormetia.sms.ui.mobile.RalmeRiaActivity;

import app.util.DialogUtils;

/**
 * Dialog callback for RalmeRiaActivity, where index picks the reaction. Indices 0 to 2 do
 * nothing.
 */
public final class RalmeRiaDialogCallback extends com.bumptech.glide.d {
   public final int index;
   public final RalmeRiaActivity activity;

   public RalmeRiaDialogCallback(RalmeRiaActivity activity, int index) {
      this.index = index;
      this.activity = activity;
   }

   @Override
   public final void F(boolean confirmed) {
      switch(this.index) {
      case 0:  break;
      case 1:  break;
      case 2:  break;
      default:
         // Any other index, including the 3 from SendClickListener's low-credit warning, rotates
         // the account-from icon.
         DialogUtils.startRotateAnimation(this.activity, this.activity.accountFromIcon);
      }

   }
}
