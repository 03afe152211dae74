/*
 * Handles taps on MoreFragment's rows, with mode choosing the action. Mode 0 opens MapTabActivity.
 * Modes 1 to 4 send an ACTION_VIEW intent for a web page: the English page when the owner's
 * language equals "en", the Arabic page for any other value. Every other mode shows a new
 * ContactUsFragment. owner.language is read at tap time, so it reflects what MoreFragment stored
 * in onCreateView.
 */
package app.account;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.lormetia.sms.points.MapTabActivity;

public final class MoreMenuClickListener implements View.OnClickListener {
    public final int mode;
    public final MoreFragment owner;

    @Override
    public final void onClick(final View view) {
        // Mode 0 starts the map tab screen from the owner's activity.
        if (mode == 0) {
            final int defaultMode = MoreFragment.DEFAULT_MODE;
            Intent i = new Intent(owner.getActivity(), MapTabActivity.class);
            owner.startActivity(i );
        } else if (mode == 1) {
            // Exact match only: a value such as "EN" or "en-US" gets the Arabic page.
            if (owner.language.equals("en")) {
                Intent sharIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.walletapp.example/en/terms-conditions"));
                owner.startActivity(sharIntent);

            } else {
                Intent sharIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.walletapp.example/ar/الشروط-والأحكام"));
                owner.startActivity(sharIntent);
            }

        } else if (mode == 2) {
            if (owner.language.equals("en")) {
                Intent sharIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.walletapp.example/en/privacy-policy"));
                owner.startActivity(sharIntent);

            } else {
                Intent sharIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.walletapp.example/ar/سياسة-الخصوصية"));
                owner.startActivity(sharIntent);
            }
        } else if (mode == 3) {
            if (owner.language.equals("en")) {
                Intent sharIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.walletapp.example/en/faqs"));
                owner.startActivity(sharIntent);


            } else {
                Intent sharIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.walletapp.example/ar/faqs"));
                owner.startActivity(sharIntent);
            }

        } else if (mode == 4) {
            if (owner.language.equals("en")) {
                Intent sharIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.walletapp.example/en/security-tips"));
                owner.startActivity(sharIntent);


            } else {
                // Unlike the other Arabic links, this path is given already percent-encoded;
                // Uri.parse keeps it exactly as written.
                Intent sharIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.walletapp.example/ar/%D8%A5%D8%B1%D8%B4%D8%A7%D8%AF%D8%A7%D8%AA-%D8%A3%D9%85%D9%86%D9%8A%D8%A9"));
                owner.startActivity(sharIntent);
            }

        } else {
            int defaultMode = MoreFragment.DEFAULT_MODE;
            // Any mode outside 0 to 4 ends here. The contact dialog goes into the parent fragment
            // manager, next to MoreFragment rather than inside it.
            FragmentManager fm = owner.getParentFragmentManager();
            ContactUsFragment contact = new ContactUsFragment();
            contact.show(fm, "");
        }
    }

    public MoreMenuClickListener(final MoreFragment owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
