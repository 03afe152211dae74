/*
 * Full-screen login dialog that wires the phone and PIN fields, the login and create-account
 * controls, the call and WhatsApp rows and the toolbar to listener classes chosen by mode number.
 * onCreateView also clears the stored token and creates the shared AppSession on first use. It
 * then starts a DispatchRunnable on a new thread with this fragment as the LoginView it reports
 * to, and results come back through onResult as a busy flag. onCreate sets the dialog style before
 * any view exists. onViewCreated hooks up the toolbar, which onCreateView has already found.
 */
package app.account;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.andreabaccega.widget.FormEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.DataHelper;

import app.dispatch.DispatchRunnable;
import sync.AppSession;
import util.callback.LoginView;
import app.support.ToolbarMenuListener;

public class LoginFragment extends DialogFragment implements LoginView {
    /**
     * Constant 0, assigned in the static block at the end of the class.
     */
    public static final int DEFAULT_MODE;
    /**
     * Updated through onResult as the LoginView callback.
     */
    public boolean busy;
    public LinearLayout whatsappLayout;
    public LinearLayout callLayout;
    public Toolbar toolbar;
    /**
     * Public so the watcher and click listeners can read, focus and flag them; null until
     * onCreateView runs.
     */
    public FormEditText pinInput, phoneInput;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_login, container, false);
        toolbar = root.findViewById(R.id.toolbarl);
        Button loginBtn = (Button) root.findViewById(R.id.btLogIn);
        TextView createAccount = (TextView) root.findViewById(R.id.tvCreateAccount);

        phoneInput = (FormEditText) root.findViewById(R.id.inputPhone);
        pinInput = (FormEditText) root.findViewById(R.id.inputPin);
        TextInputLayout phoneLayout = (TextInputLayout) root.findViewById(R.id.phoneLayout);

        Hawk.put("token", null);// clear any stored token
        // lazily create the shared session and run its startup task in the background
        Context context = getContext();
        // The session is built from the application context, so a detached fragment fails here,
        // before anything is wired.
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        // AppSession.instance is shared and static. Only the first caller creates it, and it uses
        // the application context rather than this fragment's activity.
        if (AppSession.instance == null) {
            AppSession.instance = new AppSession(context.getApplicationContext());
        }
        AppSession session = AppSession.instance;
        // The runnable works off the main thread and reports back to this fragment as its
        // LoginView.
        new Thread(new DispatchRunnable(10, session, this)).start();

        // The return values are not used; only whatever these checks do themselves takes effect.
        new DataHelper(getContext()).isTaintTrackingDetected();
        new DataHelper(getContext()).isMonkeyDetected();
        createAccount.setOnClickListener(new ActivationClickListener(this, 0));
        // setFilters replaces every filter already on the field, including any length limit set in
        // the layout, so AmountInputFilter is the only one left.
        InputFilter amountFilter = new AmountInputFilter(0, this);
        phoneInput.setFilters(new InputFilter[]{amountFilter});
        // Mode 0 watches the phone field and mode 1 the PIN field, matching FieldWatcher's two
        // branches.
        phoneInput.addTextChangedListener(new FieldWatcher(this, 0));
        pinInput.addTextChangedListener(new FieldWatcher(this, 1));
        loginBtn.setOnClickListener(new ActivationClickListener(this, 1));
        callLayout=root.findViewById(R.id.lyCall);
        whatsappLayout=root.findViewById(R.id.lyWH);
        callLayout.setOnClickListener(new SupportContactClickListener(this,0));
        whatsappLayout.setOnClickListener(new SupportContactClickListener(this,1));


        try {
            phoneInput.requestFocus();
        } catch (final Exception ignore) {
        }

        return root;
    }

    @Override
    public final void onResult(final boolean busy) {
        this.busy = busy;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle must run before the dialog is built, which is why it sits in onCreate rather
        // than onCreateView.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // toolbar was assigned in onCreateView, which always runs before this method.
        toolbar.setNavigationOnClickListener(
                new ActivationClickListener(this, 2));
        toolbar.setOnMenuItemClickListener(
                new ToolbarMenuListener(26, this));
    }

    static {
        DEFAULT_MODE = 0;
    }
}
