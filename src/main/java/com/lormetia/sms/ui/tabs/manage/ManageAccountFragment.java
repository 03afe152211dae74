/*
 * Builds the account settings screen and handles its actions. onCreateView inflates the layout,
 * fills labels from values cached in Hawk and the session, and wires each row to a click handler.
 * It also starts up to two network requests whose results go to ActorBalanceCallback with kinds 0
 * and 1. The PIN, language, email and share rows call onClick in this class, while most other rows
 * get a ManageAccountClickListener told apart by an integer kind. The PIN and language dialogs are
 * built here and report through ManageAccountCallback with kinds 6 and 4. onActivityResult stores
 * a picked profile image URI under "Image_profile" and shows it.
 */
package com.lormetia.sms.ui.tabs.manage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.d;
import androidx.fragment.app.Fragment;

import api.interfaces.APIInterface;
import api.modals.MainRecruiter;
import api.modals.request.BalanceForAllSofRequest;
import api.modals.request.SearchActorRequest;
import api.modals.response.SearchActorResponse;

import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.helpers.DismissWithFlagListener;
import com.lormetia.sms.helpers.FormSubmitListener;
import com.lormetia.sms.helpers.RequestIdHelper;

import app.ui.support.ConfirmClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import eligibility.EligibilityService;

import app.util.DialogUtils;

import app.account.ClickHandler;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import language.LanguageCheckedListener;

import app.manage.account.ActorBalanceCallback;
import app.manage.account.ManageAccountCallback;
import app.manage.account.ManageAccountClickListener;

import network.ApiClientProvider;

import session.SessionUtils;

import app.util.AppVersionHelper;

public class ManageAccountFragment extends Fragment implements View.OnClickListener{
    /**
     * Read in onCreateView from the Hawk key named by R.string.is_finger; the label shows active
     * only when this equals the fixed encoded string, so null or any other value shows not active.
     */
    public String fingerprintState = null;
    public Bitmap b, bitmap;
    public LinearLayout fingerLayout;
    public TextView phoneTextView, accountStatementTextView, TextViewExitAppTextView;
    public TextView privacy_policy, tvVersion, lang_chang, edit_profile, change_wallet, changeNotifyLangTextView,usernameTextView;
    public CircleImageView imageProfile;
    public TextView TextViewSendEmail , tv_Req , fingerShap , fingerEnaledNoText;
    public String imagePath;
    /**
     * Filled from Hawk "IS_ONLINE", which falls back to false when nothing was saved.
     */
    public boolean isOnline;
    public TextView tvGenerateTSN;
    public TextView changePinTextView, tvGenerateCVV, tvLocation;
    public TextView tv_cvvSave;
    /**
     * Serves as the fallback when reading "cvvSave" and as the start offset (0, the whole array)
     * when decoding the profile bitmap.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override

    public final void onStart() {
        super.onStart();
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100 with RESULT_OK is handled; other codes and cancelled results leave
        // the stored image and the view unchanged.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getParcelableExtra("path");
            try {
                // Loading the bitmap first means an unreadable URI throws IOException here, so the
                // catch skips both saving and showing it.
                MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);

                String imagePath = uri.toString();
                // The URI is kept as a string in Hawk, and the view is then set from that same
                // string parsed back into a Uri.
                Hawk.put("Image_profile", imagePath);
                imageProfile.setImageURI(Uri.parse(imagePath));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onClick(View view) {
        // Dispatch is by view id; four ids are handled here, and a click from any other view does
        // nothing.
        if (view.getId() == R.id.tvChangePin){
            Context lcontext = getContext();
            String title = getResources().getString(R.string.change_pin);
            // This one callback with kind 6 is handed to both the confirm listener and the cancel
            // listener below.
            ManageAccountCallback rCallback = new ManageAccountCallback(this, 6);

            // getContext returns null while the fragment is detached; in that case no dialog is
            // built or shown.
            if (lcontext != null) {
                // With a null parent the attach flag has no effect, so the inflated layout becomes
                // the dialog's content view as is.
                View layout = LayoutInflater.from(lcontext).inflate(R.layout.change_pin_layout, null, true);
                TextView titleTextView = (TextView) layout.findViewById(R.id.title_TextView_ConfirmationDialog);
                TextView bodyTextView = (TextView) layout.findViewById(R.id.bodyMessage_TextView_ConfirmationDialog);
                Button confirmButton = (Button) layout.findViewById(R.id.confirm_Button_ConfirmationDialog);
                Button cancelButton = (Button) layout.findViewById(R.id.cancel_Button_ConfirmationDialog);
                EditText etPin = (EditText) layout.findViewById(R.id.etPin);
                EditText editTextTextPassword = (EditText) layout.findViewById(R.id.editTextTextPassword);

                EditText etPinConfirm = (EditText) layout.findViewById(R.id.etPinConfirm);

                titleTextView.setText(title);
                bodyTextView.setText("");

                Dialog dialog = new Dialog(lcontext,R.style.ConfirmDialogStyle);
                dialog.setContentView(layout);
                // Back presses and outside taps do not close the dialog; only the two button
                // listeners receive it.
                dialog.setCancelable(false) ;

                // The submit listener gets the password field and both PIN fields, along with the
                // dialog and the context.
                confirmButton.setOnClickListener(new FormSubmitListener(rCallback, editTextTextPassword, lcontext, etPin, etPinConfirm, dialog));
                // Cancel passes flag 4 to the shared callback together with the dialog.
                cancelButton.setOnClickListener(new DismissWithFlagListener(rCallback, dialog, 4));

                dialog.show();
            }
        }else if (view.getId() == R.id.tvchangeLang) {
            showChangeLanguageDialog();
        } else if (view.getId() == R.id.tvSendEmail) {
            // The email dialog reports back through ManageAccountCallback with kind 5.
            DialogUtils.showSendEmailDialog(getContext(), getResources().getString(R.string.email_oprations), getString(R.string.report_by_email_meg), new ManageAccountCallback(this, 5));
        } else  if (view.getId() == R.id.tvShareApp) {
            // An ACTION_SEND intent of type text/plain is started directly, so the system offers
            // the apps that accept plain text.
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            // The subject and the body are fixed strings built into the code.
            share.putExtra(Intent.EXTRA_SUBJECT, "\u0645\u062d\u0641\u0638\u0629 \u0643\u0640\u0640\u0640\u0640\u0627\u0634");
            share.putExtra(Intent.EXTRA_TEXT,
                    "\u0645\u062d\u0641\u0638\u0629 \u0643\u0640\u0640\u0640\u0640\u0627\u0634\n" +
                            "\u062e\u062f\u0645\u0629 \u0646\u0642\u0648\u062f \u0625\u0644\u0643\u062a\u0631\u0648\u0646\u064a\u0629 \u062a\u0645\u0643\u0646 \u0627\u0644\u0645\u0634\u062a\u0631\u0643 \u0645\u0646 \u0627\u0644\u0642\u064a\u0627\u0645 \u0628\u0643\u0627\u0641\u0629 \u0627\u0644\u0639\u0645\u0644\u064a\u0627\u062a \u0627\u0644\u0645\u0627\u0644\u064a\u0629 \u0645\u0646 \u062a\u062d\u0648\u064a\u0644 \u0648\u0627\u0633\u062a\u0642\u0628\u0627\u0644 \u0627\u0644\u0623\u0645\u0648\u0627\u0644 \u0648\u062a\u0633\u062f\u064a\u062f \u0643\u0627\u0641\u0629\n" +
                            "\u0627\u0644\u0627\u0644\u062a\u0632\u0627\u0645\u0627\u062a \u0643\u0633\u062f\u0627\u062f \u0627\u0644\u0645\u0634\u062a\u0631\u064a\u0627\u062a \u0648\u0627\u0644\u0641\u0648\u0627\u062a\u064a\u0631 \u0648\u0634\u062d\u0646 \u0627\u0644\u0631\u0635\u064a\u062f \u0648\u0627\u0644\u0628\u0627\u0642\u0627\u062a \u0648\u0633\u062d\u0628 \u0648\u0625\u064a\u062f\u0627\u0639 \u0627\u0644\u0623\u0645\u0648\u0627\u0644 \u0645\u0646 \u062e\u0644\u0627\u0644 \u0627\u0644\u0647\u0627\u062a\u0641\n" +
                            "\u0627\u0644\u0645\u062d\u0645\u0648\u0644.\n" +
                            "\u062d\u0645\u0644 \u0627\u0644\u062a\u0637\u0628\u064a\u0642 \u0627\u0644\u0627\u0646 \u0648\u0627\u0643\u062a\u0634\u0641 \u0627\u0644\u0645\u0632\u064a\u062f: https://play.google.com/store/apps/details?id=com.example.wallet");
            share.setType("text/plain");
            startActivity(share);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here because the fragment manager adds the returned view to its
        // container.
        View rootView = inflater.inflate(R.layout.activity_settings, container, false);
        lang_chang = rootView.findViewById(R.id.tvchangeLang);
        changePinTextView = rootView.findViewById(R.id.tvChangePin);
        RelativeLayout profile = rootView.findViewById(R.id.profile);

        isOnline = Hawk.get("IS_ONLINE", false);

        edit_profile = rootView.findViewById(R.id.tvEditeProfile);
        imageProfile = (CircleImageView) rootView.findViewById(R.id.profileCircleImageView);
        phoneTextView = rootView.findViewById(R.id.phoneTextView);
        changeNotifyLangTextView = rootView.findViewById(R.id.tvChangeNotifyLang);
        TextViewExitAppTextView = rootView.findViewById(R.id.tvExite);
        usernameTextView = rootView.findViewById(R.id.usernameTextView);
        change_wallet = rootView.findViewById(R.id.tvchangewallet);
        privacy_policy = rootView.findViewById(R.id.tvprivacy_policy);
        tvVersion = rootView.findViewById(R.id.tvVersion);
        tvGenerateTSN = rootView.findViewById(R.id.tvGenerateTSN);
        tvGenerateCVV = rootView.findViewById(R.id.tvGenerateCVV);
        accountStatementTextView = rootView.findViewById(R.id.tvaccountStatment);
        TextViewSendEmail = rootView.findViewById(R.id.tvSendEmail);
        tvLocation = rootView.findViewById(R.id.tvlocation);
        tv_cvvSave = rootView.findViewById(R.id.cvvSave);

        String versionCodeName = AppVersionHelper.getVersionName(getContext());
        // The label shows the version name with a "V: " prefix.
        tvVersion.setText("V: " + versionCodeName);

        // SessionUtils.init runs before each getMsisdn read in this method.
        SessionUtils.init(getContext());
        phoneTextView.setText(SessionUtils.getMsisdn());

        /**  Clicked **/

        changePinTextView.setOnClickListener(this);
        lang_chang.setOnClickListener(this);
        TextViewSendEmail.setOnClickListener(this);

        TextView tvShareApp = rootView.findViewById(R.id.tvShareApp);
        tvShareApp.setOnClickListener(this);

        tv_Req = rootView.findViewById(R.id.tvReq);
        fingerShap = rootView.findViewById(R.id.tvFinger);
        fingerEnaledNoText = rootView.findViewById(R.id.tvFingerText);

        fingerLayout = rootView.findViewById(R.id.lyFinger);
        // The fingerprint row is shown only when "FACTIVE" is stored as true; when nothing is
        // stored it is hidden.
        boolean isFinger = Hawk.get("FACTIVE", false);
        if (isFinger) {
            fingerLayout.setVisibility(View.VISIBLE);
        }else{
            fingerLayout.setVisibility(View.GONE);
        }
        MainRecruiter Recruiter = Hawk.get(getString(R.string.main_recruiter), null);
        // The agent label is shown only for a cached recruiter with a non-empty name; otherwise
        // GONE also removes its space from the layout.
        if (Recruiter != null && Recruiter.getName() != null && !Recruiter.getName().isEmpty()) {
            tv_Req.setText( getString(R.string.registered_agent) + Recruiter.getName());

        }else{
            tv_Req.setVisibility(View.GONE);
        }

        // Presence is checked with a null default, then the value is read with 0 as the fallback;
        // INVISIBLE keeps the label's space when nothing is saved.
        if (Hawk.get("cvvSave",null) != null) {
            tv_cvvSave.setVisibility(View.VISIBLE);
            tv_cvvSave.setText(""+ Hawk.get("cvvSave",DEFAULT_VALUE));
        }else {
            tv_cvvSave.setVisibility(View.INVISIBLE);
        }

        // The profile image is set up only on API 21 (Lollipop) and newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // The cached base64 string is decoded twice, once for the bytes and once for their
                // length. Bad input throws inside the try, and the empty catch then leaves the
                // layout's default image.
                if (Hawk.get("Actor_Qr") != null) {
                    imageProfile.setImageBitmap(
                            BitmapFactory.decodeByteArray(Base64.decode((String) Hawk.get("Actor_Qr"),Base64.DEFAULT),
                            DEFAULT_VALUE, Base64.decode((String) Hawk.get("Actor_Qr"),Base64.DEFAULT).length));
                } else {
                    // Without a cached "Actor_Qr", the task d(24, this) is run on a new
                    // single-thread executor.
                    ExecutorService executor = Executors.newSingleThreadExecutor();

                    executor.execute(new d(24, this));
                }
            } catch (Exception e) {
            }
        }

        /** onClick **/
        TextViewExitAppTextView.setOnClickListener(new ManageAccountClickListener(this, 2));
        // Kinds 2 to 10 and, below, 0 and 1 each pick which action ManageAccountClickListener
        // performs for its row.
        lang_chang.setOnClickListener(new ManageAccountClickListener(this, 3));
        privacy_policy.setOnClickListener(new ManageAccountClickListener(this, 4));
        imageProfile.setOnClickListener(new ManageAccountClickListener(this, 5));
        tvGenerateTSN.setOnClickListener(new ManageAccountClickListener(this, 6));
        tvGenerateCVV.setOnClickListener(new ManageAccountClickListener(this, 7));
        accountStatementTextView.setOnClickListener(new ManageAccountClickListener(this, 8));
        tvLocation.setOnClickListener(new ManageAccountClickListener(this, 9));
        edit_profile.setOnClickListener(new ManageAccountClickListener(this, 10));

        changeNotifyLangTextView.setOnClickListener(new ManageAccountClickListener(this, 0));
        change_wallet.setOnClickListener(new ManageAccountClickListener(this, 1));

        // The value is a string, or null when never saved.
        fingerprintState = Hawk.get(getString(R.string.is_finger),null);
        if (fingerprintState != null && fingerprintState.equals("VHJ1ZUVOQw==")) {
            fingerEnaledNoText.setText(R.string.active);
        }else{
            fingerEnaledNoText.setText(R.string.not_active);

        }

        // The fingerprint toggle uses ClickHandler with kind 10 instead of
        // ManageAccountClickListener.
        fingerShap.setOnClickListener(new ClickHandler(10, this));


        // When actor info is cached, its preferred identifier fills the username label and no
        // search request is sent.
        if (Hawk.get("ACTOR_INFO",null) != null) {
            SearchActorResponse actorBalanceResponse = (SearchActorResponse) Hawk.get("ACTOR_INFO");
            String preferedIdentifier = actorBalanceResponse.getPreferedIdentifier();
            SessionUtils.init(getContext());
            preferedIdentifier.endsWith(SessionUtils.getMsisdn());

            usernameTextView.setText( actorBalanceResponse.getPreferedIdentifier());
        }else{
            // Otherwise a search is sent for the session MSISDN under a fresh request id, and
            // ActorBalanceCallback kind 0 handles the reply.
            SearchActorRequest searchActorRequest = new SearchActorRequest();
            SessionUtils.init(getContext());
            searchActorRequest.setActorIdentifier(SessionUtils.getMsisdn());
            searchActorRequest.setRequestId(RequestIdHelper.generateRequestId());
            ((APIInterface) ApiClientProvider.getInstance(getContext()).getApi()).searchActor
                    (searchActorRequest).enqueue(new ActorBalanceCallback(this, 0));
        }
        // The change-wallet dialog reads the wallets that ActorBalanceCallback kind 1 keeps.
        BalanceForAllSofRequest balanceRequest = new BalanceForAllSofRequest();
        // Each request gets its own id from RequestIdHelper.
        balanceRequest.setRequestId(RequestIdHelper.generateRequestId());
        EligibilityService.balanceForAllSof(balanceRequest, getContext()).enqueue(new ActorBalanceCallback(this, 1));

        return rootView;
    }
    /**
     * Builds and shows the language chooser dialog when a context is available. The current choice
     * comes from Hawk "langchang". The selected index is shared through chkd between
     * LanguageCheckedListener and ConfirmClickListener. Confirm reports through
     * ManageAccountCallback kind 4, and cancel reports flag 14.
     */
    public final void showChangeLanguageDialog() {
        Context lcontext = (Context) getContext();
        String title = getString(R.string.change_language_login);
        String message = getString(R.string.change_lan_noti);


        ManageAccountCallback rCallback = new ManageAccountCallback(this, 4);

        if (lcontext != null) {
            LayoutInflater inflater = (LayoutInflater) LayoutInflater.from(lcontext);
            View layout = inflater.inflate(R.layout.layout_dialog_chooser, null, true);

            TextView titleTextView = (TextView) layout.findViewById(R.id.title_TextView_ConfirmationDialog);
            TextView bodyTextView = (TextView) layout.findViewById(R.id.bodyMessage_TextView_ConfirmationDialog);
            Button confirmButton = (Button) layout.findViewById(R.id.confirm_Button_ConfirmationDialog);
            Button cancelButton = (Button) layout.findViewById(R.id.cancel_Button_ConfirmationDialog);
            RadioGroup rg = layout.findViewById(R.id.choselanga);
            EditText editTextPin = layout.findViewById(R.id.etPin);
            // The PIN field becomes visible only when "IS_ONLINE" is false or unset.
            if (Hawk.get("IS_ONLINE",false) == false){
                editTextPin.setVisibility(View.VISIBLE);
            }
            titleTextView.setText(title);
            bodyTextView.setVisibility(View.VISIBLE);
            bodyTextView.setText(message);
            // A one-element array gives the two listeners a shared value they can change, which a
            // captured local int cannot be.
            final int[] chkd = {0};

            Dialog dialog = new Dialog(lcontext,R.style.ConfirmDialogStyle);
            dialog.setContentView(layout);
            dialog.setCancelable(false) ;
            // Confirm starts disabled, and the button is handed to LanguageCheckedListener along
            // with chkd.
            confirmButton.setEnabled(false);

            // A stored 1 (also the default) checks the second radio button and a stored 0 checks
            // the first; any other value leaves both unchecked.
            if(Hawk.get("langchang",1) ==1){
                RadioButton rb =  (RadioButton)rg.getChildAt(1);
                rb.setChecked(true);
            }
            if(Hawk.get("langchang",1) ==0){
                RadioButton rb =  (RadioButton)rg.getChildAt(0);
                rb.setChecked(true);
            }


            // The listener is attached after the preset check, so that check does not reach it and
            // chkd stays 0 until the user picks.
            rg.setOnCheckedChangeListener(new LanguageCheckedListener(chkd, confirmButton));
            confirmButton.setOnClickListener(new ConfirmClickListener(rCallback, editTextPin, chkd, dialog,4));
            // Cancel passes flag 14 to the same callback instance.
            cancelButton.setOnClickListener(new DismissWithFlagListener(rCallback, dialog, 14));

            dialog.show();
        }
    }

    @Override
    public final void onDestroy() {
        // Any open message dialog is dismissed before the superclass teardown.
        com.bumptech.glide.c_2.k();
        super.onDestroy();
    }


}
