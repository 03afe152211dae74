/*
 * Routes clicks on the card-image screen, with one instance per view and s_kind choosing the
 * action wired in CardImageFragment.onCreateView (0 next, 1 front, 2 back, 3 selfie). Card sides
 * set the owner's pickTarget and then call launchCamera, so the result fills the right slot. The
 * selfie starts ImagePickerActivity directly under request code 70.
 */
package app.account.form;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lormetia.sms.R;
import com.lormetia.sms.ui.ImagePickerActivity;
import com.lormetia.sms.ui.account.FristActivity;

public final class CardImageClickListener implements View.OnClickListener {

    public final int s_kind;
    public final CardImageFragment s_owner;

    public CardImageClickListener(CardImageFragment owner, int kind) {
        this.s_kind = kind;
        this.s_owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.s_kind) {
            // Next button: both card sides must be non-empty before the selfie is checked. host
            // must be a FristActivity or the cast throws ClassCastException.
            case 0:
                String str = this.s_owner.frontImagePathValue;
                if (str == null || this.s_owner.backImagePath == null || str.isEmpty() || this.s_owner.backImagePath.isEmpty()) {
                    Toast.makeText(this.s_owner.getContext(), this.s_owner.getContext().getString(R.string.please_take_id_front_and_back), 0).show();
                    return;
                } else if (this.s_owner.selfieImagePath == null || this.s_owner.selfieImagePath.isEmpty()) {
                    Toast.makeText(this.s_owner.getContext(), this.s_owner.getString(R.string.please_take_selfy), 0).show();
                    return;
                } else {
                    ((FristActivity) this.s_owner.host).advanceToStep(1);
                    return;
                }
            case 1:
                // pickTarget must be set before launchCamera, because onActivityResult reads it
                // for request code 100 to choose the front or back slot.
                this.s_owner.pickTarget = 1;
                this.s_owner.launchCamera();
                return;
            case 2:
                this.s_owner.pickTarget = 2;
                this.s_owner.launchCamera();
                return;
            // Selfie: hasCameraPermission requests any missing permission itself and returns
            // false, so a first tap without permission only shows the toast and a later tap opens
            // the picker. Code 70 sends the result to the selfie branch of onActivityResult.
            default:
                CardImageFragment cardImageFragment = this.s_owner;
                int i = CardImageFragment.DEFAULT_INDEX;
                if (cardImageFragment.hasCameraPermission()) {
                    Intent intent = new Intent(cardImageFragment.getActivity(), ImagePickerActivity.class);
                    intent.putExtra("image_picker_option", 0);
                    intent.putExtra("lock_aspect_ratio", true);
                    intent.putExtra("aspect_ratio_x", 2);
                    intent.putExtra("aspect_ratio_Y", 2);
                    intent.putExtra("set_bitmap_max_width_height", false);
                    cardImageFragment.startActivityForResult(intent, 70);
                    return;
                }
                Toast.makeText(cardImageFragment.getContext(), "يرجى السماح باستخدام الكاميرا", 0).show();
                return;
        }
    }
}
