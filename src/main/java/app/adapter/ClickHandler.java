/*
 * One click listener that dispatches on kind. Kinds 0 and 1 pass a notification from a
 * HomeItemAdapter list to NotificationsFragment with action 1 or 2. Kind 2 opens a pass entry of a
 * MultiTypeAdapter in PassMainActivity, and any other kind feeds a PIN digit into PinActivity's
 * PinCodeView. The target is cast to the type its kind expects, so a mismatched pair throws
 * ClassCastException on click. The position is fixed when the handler is built and only read at
 * click time.
 */
package app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import api.modals.response.PassConfirmResponse;

import com.lormetia.sms.keyboard.NumberKeyboard;
import com.lormetia.sms.modal.NotificationModel;
import com.lormetia.sms.ui.PinActivity;
import com.lormetia.sms.ui.pass.PassMainActivity;
import com.lormetia.sms.view.PinCodeView;

import java.util.ArrayList;

import validation.FieldValidator;
import pincode.PinCompletionListener;
import ui.notifications.NotificationsFragment;

public final class ClickHandler implements View.OnClickListener {
   public final int kind;
   public final Object target;
   /**
    * For kinds 0 to 2 this is an index into the target's list; for PIN keys it is the digit
    * itself.
    */
   public final int position;

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      int position = this.position;
      Object target = this.target;
      switch (kind) {
         case 0: {
            HomeItemAdapter adapter = (HomeItemAdapter) target;
            NotificationActionHandler handler = (NotificationActionHandler) adapter.listener;
            NotificationModel model = (NotificationModel) adapter.items.get(position);
            ((NotificationsFragment) handler).handleAction(model, 1);
            return;
         }
         case 1: {
            NotificationHolder holder = (NotificationHolder) target;
            NotificationModel model = (NotificationModel) holder.adapter.items.get(position);
            ((NotificationsFragment) holder.host).handleAction(model, 2);
            return;
         }
         case 2: {
            MultiTypeAdapter adapter = (MultiTypeAdapter) target;
            PassListener listener = (PassListener) adapter.extra;
            PassConfirmResponse response = (PassConfirmResponse) ((ArrayList) adapter.items).get(position);
            ((PassMainActivity) listener).showPass(response, true);
            return;
         }
         default: {
            // A digit key of the PIN keyboard: the position holds the digit
            PinActivity activity = (PinActivity) ((NumberKeyboard) target).listener;
            PinCodeView pinCodeView = activity.pinCodeView;
            String digit = "" + position;
            // A full code ignores further digits, though the onNumber toast below still shows.
            // Otherwise the checkbox at the current code length is toggled first, so with a
            // four-digit code holding two digits, checkbox index 2 marks the third.
            if (pinCodeView.code.length() != pinCodeView.codeLength) {
               ((CheckBox) pinCodeView.checkBoxes.get(pinCodeView.code.length())).toggle();
               // The result of FieldValidator.concat becomes the new code, and completion is only
               // reported when its length reaches codeLength exactly.
               if ((pinCodeView.code = FieldValidator.concat(new StringBuilder(), pinCodeView.code, digit)).length() == pinCodeView.codeLength) {
                  PinCompletionListener listener = pinCodeView.listener;
                  if (listener != null) {
                     String code = pinCodeView.code;
                     Toast.makeText((PinActivity) listener, "onCodeCompleted" + code, 0).show();
                  }
               }
            }

            Toast.makeText(activity, "onNumber", 0).show();
            return;
         }
      }

   }

   /**
    * Arguments come in the order position, kind, target, unlike the field order.
    */
   public ClickHandler(int position, int kind, Object target) {
      this.kind = kind;
      this.target = target;
      this.position = position;
   }
}
