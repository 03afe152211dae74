/*
 * Routes each tap on the account screen to its action, chosen by the action value fixed at
 * construction. Most actions open a dialog or fragment and hand it a ManageAccountCallback or
 * CallbackDispatcher, which acts on the user's answer later. The wallet action builds its dialog
 * here from the balance list that ActorBalanceCallback cached in Hawk under "alb". The language
 * switch reads the code that ManageAccountCallback stored in fragment.imagePath.
 */
package app.manage.account;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import adapters.SofSpinnerAdapter;

import api.modals.ListOfAllSof;

import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.DismissWithFlagListener;
import com.lormetia.sms.helpers.FragmentLaunchListener;
import com.lormetia.sms.points.MapTabActivity;
import com.lormetia.sms.ui.tabs.manage.ManageAccountFragment;

import app.util.DialogUtils;

import favorites.FavoriteFragment;
import favorites.PrivacyPolicyFragment;

import java.util.ArrayList;

import app.pass.CallbackDispatcher;

import session.SessionUtils;

import wallet.WalletSelectionListener;

public final class ManageAccountClickListener implements View.OnClickListener {

    private static final int LANGUAGE_KIND = 0;
    private static final int WALLET_KIND = 1;
    private static final int LOGOUT_KIND = 2;
    private static final int LANGUAGE_SWITCH_KIND = 3;
    private static final int PRIVACY = 4;
    private static final int QrProfile = 5;
    private static final int Change_TSN = 6;
    private static final int Change_CVV = 7;
    private static final int statmentemail = 8;
    private static final int MAPFILTER = 9;

    private static final String SMS = "SMS";
    private static final String ENGLISH = "en";
    private static final String ARABIC = "ar";
    private static final String PREFS_LANGUAGE_KEY = "language_key";
    private static final String ACTOR_QR = "Actor_Qr";

    /**
     * Values 0 to 9 each have a case; anything else reaches default.
     */
    public final int action;
    public final ManageAccountFragment fragment;

    public ManageAccountClickListener(ManageAccountFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The default label sits mid-switch, but Java tries every case label first, so only
        // actions outside 0 to 9 open the favorites fragment.
        switch (action) {
            case LANGUAGE_KIND:
                fragment.showChangeLanguageDialog();
                break;

            case WALLET_KIND:
                // Offline, wallet ranking is not offered; an SMS-titled notice is shown instead,
                // answered by a ManageAccountCallback of kind OFFLINE.
                if (fragment.isOnline) {
                    Context context = fragment.getContext();
                    String title = fragment.getString(R.string.change_wallet);
                    // Two-slot array handed to WalletSelectionListener alongside the cached list.
                    ListOfAllSof[] list = new ListOfAllSof[2];
                    // Kind 2 makes the callback's E build and send the rank-change request from
                    // the list it receives.
                    ManageAccountCallback rankCallback = new ManageAccountCallback(fragment, 2);
                    // getContext() is null once the fragment is detached, and then nothing is
                    // built.
                    if (context != null) {
                        View view1 = LayoutInflater.from(context).inflate(R.layout.layout_dialog_change_wallet, null, true);
                        TextView tvTitle = view1.findViewById(R.id.title_TextView_ConfirmationDialog);
                        TextView tvBody = view1.findViewById(R.id.bodyMessage_TextView_ConfirmationDialog);
                        TextView tvWalletName = view1.findViewById(R.id.tvWalletNamemain);
                        TextView tvWalletBalance = view1.findViewById(R.id.tvWalletBalmain);
                        Button btOk = view1.findViewById(R.id.confirm_Button_ConfirmationDialog);
                        Button btCancel = view1.findViewById(R.id.cancel_Button_ConfirmationDialog);
                        Spinner spinner = view1.findViewById(R.id.spWalletList);

                        tvTitle.setText(title);
                        tvBody.setVisibility(View.GONE);
                        tvBody.setText("\u062a\u063a\u064a\u0631 \u0644\u063a\u0629 \u0627\u0644\u0623\u0634\u0639\u0627\u0631\u0627\u062a \u0627\u0644\u0631\u0627\u062c\u0639\u0629 \u0645\u0646 \u0627\u0644\u0646\u0638\u0627\u0645");

                        Dialog dialog = new Dialog(context, R.style.ConfirmDialogStyle);
                        dialog.setContentView(view1);
                        dialog.setCancelable(false);
                        dialog.show();

                        // The wallet list is read from the "alb" entry written by
                        // ActorBalanceCallback after a balance fetch; if that fetch never
                        // succeeded this is null, and a null or empty list closes the dialog.
                        ArrayList sofs = (ArrayList) Hawk.get("alb");
                        if (sofs == null || sofs.isEmpty()) {
                            dialog.dismiss();
                            break;
                        }
                        // OK starts disabled; the button is handed to WalletSelectionListener
                        // together with the list.
                        btOk.setEnabled(false);
                        ArrayAdapter adapter = new SofSpinnerAdapter(context, sofs);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner.setAdapter(adapter);
                        // The header shows the first wallet: its name, then its credit and
                        // currency name joined by a space, e.g. credit 150 becomes "150 " followed
                        // by the name SessionUtils returns for its currency id.
                        tvWalletName.setText(((ListOfAllSof) sofs.get(0)).getSofName());
                        tvWalletBalance.setText(((ListOfAllSof) sofs.get(0)).getCredit() + " "
                                + SessionUtils.getCurrencyName(((ListOfAllSof) sofs.get(0)).getSofCurrencyId()));
                        spinner.setOnItemSelectedListener(new WalletSelectionListener(list, sofs, sofs, btOk));

                        // OK and cancel share the same rank callback; only FragmentLaunchListener
                        // also receives the cached list, with 2, while cancel gets
                        // DismissWithFlagListener with 15.
                        btOk.setOnClickListener(new FragmentLaunchListener(rankCallback, sofs, dialog, 2));

                        btCancel.setOnClickListener(new DismissWithFlagListener(rankCallback, dialog, 15));
                    }
                } else {
                    DialogUtils.showConfirmAlertDialog(fragment.getContext(), SMS, "\u0627\u0644\u062e\u062f\u0645\u0647 \u063a\u064a\u0631 \u0645\u062a\u0648\u0641\u0631\u0647 \u062d\u0627\u0644\u064a\u0627", true, new ManageAccountCallback(fragment, ManageAccountCallback.OFFLINE));
                }
                break;

            case LOGOUT_KIND:
                // The confirmation carries a LOGOUT_KIND callback, whose confirmed result finishes
                // the activity.
                DialogUtils.showConfirmAlertDialog(fragment.getContext(), fragment.getString(R.string.out), fragment.getString(R.string.out_deta), true, new ManageAccountCallback(fragment, ManageAccountCallback.LOGOUT_KIND));
                break;

            // Both branches write the code under language_key in the default SharedPreferences and
            // then pass the same code to d.Q. Any imagePath other than the English literal, null
            // included, selects Arabic.
            case LANGUAGE_SWITCH_KIND:
                // Reference comparison with the literal, as the selected language is stored
                if (fragment.imagePath == ENGLISH) {
                    PreferenceManager.getDefaultSharedPreferences(fragment.getContext()).edit().putString(PREFS_LANGUAGE_KEY, ENGLISH).apply();
                    com.bumptech.glide.d.Q(fragment.getContext(), ENGLISH);
                } else {
                    PreferenceManager.getDefaultSharedPreferences(fragment.getContext()).edit().putString(PREFS_LANGUAGE_KEY, ARABIC).apply();
                    com.bumptech.glide.d.Q(fragment.getContext(), ARABIC);
                }
                break;
            case PRIVACY:
                androidx.fragment.app.FragmentManager fragmentManager2 = fragment.getParentFragmentManager();
                new PrivacyPolicyFragment().show(fragmentManager2, "");
                break;

            default:
                androidx.fragment.app.FragmentManager xfragmentManager = fragment.getParentFragmentManager();
                new FavoriteFragment().show(xfragmentManager, "");
                break;
            case Change_TSN:
                // TSN and CVV generation first ask for confirmation; CallbackDispatcher receives 8
                // or 9 and this listener.
                DialogUtils.showConfirmAlertDialog(fragment.getContext(), fragment.getString(R.string.tsn_radio), fragment.getString(R.string.do_gen_tsn), true, new CallbackDispatcher(8, this));
                break;
            case Change_CVV:
                DialogUtils.showConfirmAlertDialog(fragment.getContext(), fragment.getString(R.string.name_CVV), fragment.getString(R.string.do_gen_cvv), true, new CallbackDispatcher(9, this));
                break;
            case statmentemail:
                Context context = fragment.getContext();
                String title = fragment.getString(R.string.account_statment);
                String massage = fragment.getString(R.string.account_stamtent_email);
                // One dispatcher with value 10 serves both buttons; DismissWithFlagListener tells
                // them apart by flag 2 for OK and 3 for cancel.
                CallbackDispatcher callback = new CallbackDispatcher(10, this);
                if (context != null) {
                    View view3 = LayoutInflater.from(context).inflate(R.layout.account_statmentlayout, null, true);
                    TextView tvTitle = view3.findViewById(R.id.title_TextView_ConfirmationDialog);
                    TextView tvBody = view3.findViewById(R.id.bodyMessage_TextView_ConfirmationDialog);
                    Button btOk = view3.findViewById(R.id.confirm_Button_ConfirmationDialog);
                    Button btCancel = view3.findViewById(R.id.cancel_Button_ConfirmationDialog);

                    tvTitle.setText(title);
                    tvBody.setText(massage);

                    Dialog dialog = new Dialog(context, R.style.ConfirmDialogStyle);
                    dialog.setContentView(view3);
                    dialog.setCancelable(false);

                    btOk.setOnClickListener(new DismissWithFlagListener(callback, dialog, 2));

                    btCancel.setOnClickListener(new DismissWithFlagListener(callback, dialog, 3));

                    // Shown only after both button listeners are attached.
                    dialog.show();
                }
                break;

            case QrProfile:

                // QrProfileFragment decodes the "Actor_Qr" entry as Base64, so it opens only when
                // that entry exists; otherwise the tap does nothing.
                if (Hawk.get(ACTOR_QR) != null) {
                    androidx.fragment.app.FragmentManager fragmentManager = fragment.getParentFragmentManager();
                    new QrProfileFragment().show(fragmentManager, "");
                }
                break;
            case MAPFILTER:
                Intent mapIntent = new Intent(fragment.getActivity(), MapTabActivity.class);
                fragment.startActivity(mapIntent);
                break;
        }
    }

}
