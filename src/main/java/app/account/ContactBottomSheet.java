/*
 * Bottom sheet for entering or showing one favorite entry. The type chooses the heading, the
 * phone-field filter and whether the QR button shows, and a supplied contact switches the sheet to
 * a remove view with its name and phone filled in. Clicks on remove, send and QR go to
 * FavoriteActionListener modes 0, 1 and 2, and a contact picked with request code 7 fills the
 * name, phone and avatar. The static listener is shared by every instance and is replaced only by
 * the constructors that take a FavoriteMenuHandler.
 */
package app.account;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.andreabaccega.widget.FormEditText;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.modal.Contact;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Random;

import app.avatar.LetterDrawableBuilder;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import listener.ResultListener;
import favorites.FavoriteMenuHandler;
import app.util.DialogUtils;

public final class ContactBottomSheet extends BottomSheetDialogFragment {
    public Contact contact;
    public FormEditText nameInput, phoneInput;
    public Button removeButton, sendButton;
    public CircleImageView profileImage;
    /**
     * Because this is static, opening a second sheet with a handler replaces the listener for the
     * first sheet too.
     */
    public static ResultListener listener;
    /**
     * List position of the shown contact, set only by the four-argument constructor.
     */
    public int position;
    public ImageButton qrButton;
    public final int type;
    public TextView typeName;
    /**
     * Read from Hawk once, when the instance is created; it is null when nothing is stored under
     * that key.
     */
    private final ArrayList<Contact> favorites = Hawk.get("ContactFavorite", null);

    public ContactBottomSheet(int type, Contact contact, int pos, FavoriteMenuHandler m) {
        listener = m;
        this.position = pos;
        this.contact = contact;
        this.type = type;
    }

    /** The system recreates the sheet with this constructor; the sheet then closes in onCreateView. */
    public ContactBottomSheet() {
        this(0);
    }

    /**
     * Leaves contact null, so the sheet opens in add mode, and leaves listener as the last handler
     * set.
     */
    public ContactBottomSheet(int type) {
        this.type = type;
    }

    public ContactBottomSheet(int type, FavoriteMenuHandler m) {
        listener = m;
        this.type = type;
    }

    @Override
    public int getTheme() {
        return R.style.BaseBottomSheetDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Recreated by the system: what the opener handed in is gone, so the sheet closes.
            dismiss();
            return null;
        }
        return inflater.inflate(R.layout.contact_bottom_sheet, container,
                true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        nameInput = view.findViewById(R.id.inputName);
        phoneInput = view.findViewById(R.id.inputPhone);
        sendButton = view.findViewById(R.id.btSend);
        profileImage = view.findViewById(R.id.ivProfileTo);
        removeButton = view.findViewById(R.id.remove);
        typeName = view.findViewById(R.id.typename);
        // Without a contact, the remove and send buttons keep the visibility given in the layout.
        if (contact != null) {
            removeButton.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.GONE);
            nameInput.setText(contact.getName());
            phoneInput.setText(contact.getPhone());
        }

        removeButton.setOnClickListener(new FavoriteActionListener(this, 0));
        qrButton = view.findViewById(R.id.qrmerch);
        sendButton.setOnClickListener(new FavoriteActionListener(this, 1));
        qrButton.setOnClickListener(new FavoriteActionListener(this, 2));
        // Types 0, 2 and 3 install PhonePrefixFilter modes 1, 0 and 2, and setFilters replaces the
        // field's whole filter list. Type 1 is for service points, with no filter and the QR
        // button hidden. Any other type keeps the layout's heading and filters.
        if (type == 2) {
            typeName.setText(getString(R.string.fav_internt));
            PhonePrefixFilter p = new PhonePrefixFilter(this, 0);
            phoneInput.setFilters(new InputFilter[]{p});
        }
        if (type == 0) {
            typeName.setText(getString(R.string.fav_contact));
            PhonePrefixFilter p = new PhonePrefixFilter(this, 1);
            phoneInput.setFilters(new InputFilter[]{p});
        }
        if (type == 1) {
            typeName.setText(getString(R.string.preferred_service_points));
            phoneInput.setHint(R.string.point_number);
            qrButton.setVisibility(View.GONE);
        }
        if (type == 3) {
            typeName.setText("");
            PhonePrefixFilter p = new PhonePrefixFilter(this, 2);
            phoneInput.setFilters(new InputFilter[]{p});
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code is ignored.
        if (requestCode == 7 && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            new Contact();
            Contact cont;
            cont = DialogUtils.readContactFromUri(getContext(), uri);
            // When the picked entry cannot be read, a toast shows and the fields keep their old
            // values.
            if (cont == null) {
                Toast.makeText(getContext(), "رقم هاتف غير صحيح", Toast.LENGTH_SHORT).show();
                return;
            }
            // The prefix check applies only to type 0; for example, "0771234567" is refused here
            // for its length but accepted for type 1.
            if (type == 0) {
                String phone = cont.getPhone();
                // Only 9-digit numbers with a known mobile prefix are accepted
                if (TextUtils.isEmpty(phone) || !((phone.startsWith("77") || phone.startsWith("73") || phone.startsWith("71") || phone.startsWith("70") || phone.startsWith("78")) && phone.length() == 9)) {
                    Toast.makeText(getContext(), "رقم هاتف غير صحيح", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            nameInput.setText(cont.getName());
            phoneInput.setText(cont.getPhone());
            // The bitmap is loaded again by contact id rather than taken from the photo value.
            if (cont.getPhoto() != null) {
                cont.getPhoto();
                profileImage.setImageBitmap(DialogUtils.loadContactPhoto(cont.getContactId(), getContext()));
            } else {
                // Avatar text is the first word of the name, or the first two phone digits when
                // that word is longer than 4 characters; for "Mohammed Ali" and phone "771234567"
                // it is "77". A phone shorter than two characters keeps the word.
                String name = cont.getName().split(" ")[0];
                if (name.length() > 4 && cont.getPhone().length() >= 2) {
                    name = cont.getPhone().substring(0, 2);
                }
                // Alpha 100 of 255 with random RGB gives a translucent color that differs on each
                // pick.
                Random random = new Random();
                int color = Color.argb(100, random.nextInt(256), random.nextInt(256), random.nextInt(256));
                LetterDrawableBuilder avatar = new LetterDrawableBuilder();
                avatar.width = 60;
                avatar.height = 60;
                profileImage.setImageDrawable(avatar.buildRoundRect(name, color, 0));
            }
        }
    }
}
