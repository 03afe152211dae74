/*
 * Bottom sheet with three cards whose layout, theme and handlers all follow mode. Mode 0 shows the
 * location-filter layout on the dark style, with KeypadClickListener modes 0 to 2 on its cards.
 * Any other mode shows the contact/QR layout on the normal style, with two
 * ContactOptionClickListener cards and a ClickHandler card. onCreateDialog adds a
 * BottomSheetShowListener (4 for mode 0, 5 otherwise). A sheet the system recreates gets mode 0
 * and no arg, and it closes in onCreateView before any card is bound.
 */
package app.account;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.lormetia.sms.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class OptionsBottomSheet extends BottomSheetDialogFragment {
    /**
     * Value handed in by the opener and stored as given; the card listeners get this whole sheet.
     */
    public final Object arg;
    public CardView firstCard, secondCard, thirdCard;
    /**
     * 0 selects the location-filter variant; every other value selects the contact variant.
     */
    public final int mode;

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        if (mode == 0) {
            // The cast assumes the base sheet always creates a BottomSheetDialog; anything else throws
            // ClassCastException.
            final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
            dialog.setOnShowListener(new BottomSheetShowListener(4));
            return dialog;
        } else {
            final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
            dialog.setOnShowListener(new BottomSheetShowListener(5));
            return dialog;
        }
    }

    @Override
    public final int getTheme() {
        if (mode == 0) {
            // Mode 0 uses the dark style; all other modes use the normal one.
            return R.style.BaseBottomSheetDialogDark;
        } else {
            return R.style.BaseBottomSheetDialog;
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                                   final Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Recreated by the system: what the opener handed in is gone, so the sheet closes.
            dismiss();
            return null;
        }
        // The layout picked here must hold the card ids looked up in onViewCreated for the same
        // mode; otherwise findViewById returns null and setting the click listener throws.
        if (mode == 0) {
            return inflater.inflate(R.layout.filter_location_bottom_sheet, container, false);
        } else {
            return inflater.inflate(R.layout.qr_contact_bottom_sheet, container, false);
        }
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        if (mode == 0) {
            super.onViewCreated(view, savedInstanceState);
            // The three filter cards go to KeypadClickListener modes 0, 1 and 2, in this order.
            firstCard = view.findViewById(R.id.near);
            secondCard = view.findViewById(R.id.cityStreet);
            thirdCard = view.findViewById(R.id.agents);
            firstCard.setOnClickListener(new KeypadClickListener(this, 0));
            secondCard.setOnClickListener(new KeypadClickListener(this, 1));
            thirdCard.setOnClickListener(new KeypadClickListener(this, 2));
        } else {
            super.onViewCreated(view, savedInstanceState);
            // In the contact variant, the first two cards use ContactOptionClickListener modes 0
            // and 1, and the favorite card uses ClickHandler mode 1.
            firstCard = view.findViewById(R.id.contact);
            secondCard = view.findViewById(R.id.qr);
            thirdCard = view.findViewById(R.id.favorite);
            firstCard.setOnClickListener(new ContactOptionClickListener(this, 0));
            secondCard.setOnClickListener(new ContactOptionClickListener(this, 1));
            thirdCard.setOnClickListener(new ClickHandler(1, this));
        }
    }

    /** The system recreates the sheet with this constructor; the sheet then closes in onCreateView. */
    public OptionsBottomSheet() {
        this(0, null);
    }

    /**
     * mode and arg are final and assigned only here, so every callback sees the same variant for
     * the sheet's whole life.
     */
    public OptionsBottomSheet(final int mode, final Object o) {
        this.mode = mode;
        arg = o;
    }
}
