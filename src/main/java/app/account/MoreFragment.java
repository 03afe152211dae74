/*
 * Full-screen "more" dialog with location, terms, privacy, FAQ, security and contact rows. Each
 * row gets a MoreMenuClickListener whose mode number decides what a tap does. onCreateView stores
 * the language value those listeners compare, and shows the version name from AppVersionHelper.
 * onViewCreated then hooks the toolbar's navigation and menu to IndexClickListener and
 * ToolbarMenuListener.
 */
package app.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.lormetia.sms.R;

import listeners.IndexClickListener;
import app.support.ToolbarMenuListener;
import app.util.AppVersionHelper;

public class MoreFragment extends DialogFragment {
    public static final int DEFAULT_MODE;
    public Toolbar toolbar;
    public TextView tvVersion;
    public LinearLayout lyLocation, lyTerm, lyPrivacy, lyFaq, lySecurity, lyContact;
    /**
     * Compared with "en" by MoreMenuClickListener to choose between the English and Arabic pages.
     */
    public String language = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set in onCreate so the full-screen style is in place when the dialog is built.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);

    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.more_layout, container, false);
        toolbar = (Toolbar) root.findViewById(R.id.toolbar);
        lyLocation = (LinearLayout) root.findViewById(R.id.lyLocation);
        lyTerm = (LinearLayout) root.findViewById(R.id.lyTerm);
        lyPrivacy = (LinearLayout) root.findViewById(R.id.lyPrivacy);
        lyFaq = (LinearLayout) root.findViewById(R.id.lyFaq);
        lySecurity = (LinearLayout) root.findViewById(R.id.lySecurity);
        lyContact = (LinearLayout) root.findViewById(R.id.lyContact);
        tvVersion = (TextView) root.findViewById(R.id.tvVersion);

        // Filled before any listener is attached, so a tap always sees the value stored here.
        language = com.bumptech.glide.d.u(getContext());

        String v = AppVersionHelper.getVersionName(getContext());
        tvVersion.setText("V: " + v);
        // Modes follow the row order: 0 location, 1 terms, 2 privacy, 3 FAQ, 4 security, 5
        // contact. The listener treats any mode above 4 as contact.
        lyLocation.setOnClickListener(new MoreMenuClickListener(this, 0));
        lyTerm.setOnClickListener(new MoreMenuClickListener(this, 1));
        lyPrivacy.setOnClickListener(new MoreMenuClickListener(this, 2));
        lyFaq.setOnClickListener(new MoreMenuClickListener(this, 3));
        lySecurity.setOnClickListener(new MoreMenuClickListener(this, 4));
        lyContact.setOnClickListener(new MoreMenuClickListener(this, 5));


        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // toolbar is found in onCreateView, which runs before this method.
        toolbar.setNavigationOnClickListener(
                new IndexClickListener(17, this));
        toolbar.setOnMenuItemClickListener(
                new ToolbarMenuListener(29, this));
    }

    static {
        DEFAULT_MODE = 0;
    }
}
