/*
 * Shows a full-screen dialog of contact channels. onCreate applies the full-screen style,
 * onCreateView inflates the layout, titles the toolbar and gives each of eight channel views its
 * own click listener, and onViewCreated then wires the toolbar's navigation and menu. The toolbar
 * field is assigned in onCreateView and read in onViewCreated, so that order must hold.
 */
package app.account;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.lormetia.sms.R;

import listeners.IndexClickListener;

import app.support.ToolbarMenuListener;

public class ContactUsFragment extends DialogFragment {

    public static final int INITIAL_STATE = 0;

    public Toolbar toolbar;

    public TextView tvInstagram;
    public TextView tvYoutube;
    public TextView tvEmail;
    public TextView tvCall;
    public TextView tvWhatsapp;
    public TextView tvFacebook;
    public TextView tvTiktok;
    public TextView tvTwitter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect when it is called before the dialog is built, which is why it
        // sits in onCreate rather than in a later callback.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to its
        // container itself.
        View view = inflater.inflate(R.layout.contact_us, container, false);

        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.contact_us));

        tvCall = (TextView) view.findViewById(R.id.tvCall);
        tvEmail = (TextView) view.findViewById(R.id.tvEmail);
        tvWhatsapp = (TextView) view.findViewById(R.id.tvWhatsapp);
        tvFacebook = (TextView) view.findViewById(R.id.tvFB);
        tvInstagram = (TextView) view.findViewById(R.id.tvInesta);
        tvYoutube = (TextView) view.findViewById(R.id.tvYou);
        tvTiktok = (TextView) view.findViewById(R.id.tvTik);
        tvTwitter = (TextView) view.findViewById(R.id.tvTwitter);

        // Each view gets its own listener holding this fragment and a distinct index from 0 to 7,
        // so the index, not the view, is what the listener receives.
        tvInstagram.setOnClickListener(new ContactUsClickListener(this, 0));
        tvYoutube.setOnClickListener(new ContactUsClickListener(this, 1));
        tvEmail.setOnClickListener(new ContactUsClickListener(this, 2));
        tvCall.setOnClickListener(new ContactUsClickListener(this, 3));
        tvWhatsapp.setOnClickListener(new ContactUsClickListener(this, 4));
        tvFacebook.setOnClickListener(new ContactUsClickListener(this, 5));
        tvTiktok.setOnClickListener(new ContactUsClickListener(this, 6));
        tvTwitter.setOnClickListener(new ContactUsClickListener(this, 7));

        return view;
    }

    /**
     * Returns true when the package manager knows the given name and false when the lookup throws
     * NameNotFoundException; the fragment must be attached so that getContext() returns the host.
     */
    public boolean isPackageInstalled(String packageName) {
        PackageManager pm = getContext().getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        toolbar.setNavigationOnClickListener(new IndexClickListener(14,this));
        toolbar.setOnMenuItemClickListener(new ToolbarMenuListener(27,this));

    }
}
