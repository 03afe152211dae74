/*
 * Full-screen dialog holding the registration form. Building its view clears the stored token,
 * binds the six inputs and the agreement box, and attaches input filters and click listeners;
 * onViewCreated then wires the toolbar once the view exists. Validation and submission live in
 * CreateAccountClickListener, which reads the public fields set here.
 */
package app.account;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.andreabaccega.widget.FormEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;

import app.support.ToolbarMenuListener;

public class CreateAccountFragment extends DialogFragment {

    public Toolbar toolbar;
    public FormEditText firstName, secondName, thirdName, lastName, nationalId, phoneField;
    public CheckBox agreeCheck;
    public static final int DEFAULT_MODE = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.create_account, container, false);

        // Each time the form's view is built, the stored "token" is overwritten with null.
        Hawk.put("token", null);


        toolbar = view.findViewById(R.id.toolbarl);
        toolbar.setTitle(getString(R.string.create_account));
        firstName = view.findViewById(R.id.first_name);
        secondName = view.findViewById(R.id.second_name);
        thirdName = view.findViewById(R.id.third_name);
        lastName = view.findViewById(R.id.last_name);
        nationalId = view.findViewById(R.id.id);
        phoneField = view.findViewById(R.id.actor_phone);
        TextInputLayout til = view.findViewById(R.id.phoneLayout);
        agreeCheck = view.findViewById(R.id.chAgree);
        // Tapping the policy text runs ClickHandler type 0, which opens the agreement dialog.
        view.findViewById(R.id.tvPolicy).setOnClickListener(
                new ClickHandler(0, this));
        // Mode 0 limits the phone number to allowed leading digits and nine characters.
        FieldInputFilter filter = new FieldInputFilter(this, 0);
        phoneField.setFilters(new InputFilter[]{filter});

        Button createBuutton = view.findViewById(R.id.btCreate);

        createBuutton.setOnClickListener(new CreateAccountClickListener(this, 0));
        // One mode-1 filter serves all four name fields; it reads only the inserted text, so a
        // single instance can be shared.
        filter = new FieldInputFilter(this, 1);
        firstName.setFilters(new InputFilter[]{filter});
        secondName.setFilters(new InputFilter[]{filter});
        thirdName.setFilters(new InputFilter[]{filter});
        lastName.setFilters(new InputFilter[]{filter});
        return view;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is created, to take effect.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Navigation tap goes to CreateAccountClickListener type 1, which runs
        // fragment.dismiss().
        toolbar.setNavigationOnClickListener(
                new CreateAccountClickListener(this, 1));
        // Menu item taps go to ToolbarMenuListener mode 28 with this fragment.
        toolbar.setOnMenuItemClickListener(new ToolbarMenuListener(28, this));
    }
}
