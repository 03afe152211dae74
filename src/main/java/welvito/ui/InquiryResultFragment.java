/*
 * Displays inquiry result fields read-only in a bottom sheet. The OK button is hidden, the close
 * icon gets a ClickHandler, and each field becomes a row with a bold, right-aligned value; date
 * fields are reformatted. While building the rows it also picks up the value of the dueAmount
 * field, so dueAmount is set only after onViewCreated. As in the confirm sheet, an instance
 * recreated by the system closes itself in onCreateView.
 */
package welvito.ui;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import api.modals.InquiryFiled;

import app.account.BottomSheetShowListener;
import app.account.ClickHandler;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.lormetia.sms.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class InquiryResultFragment extends BottomSheetDialogFragment {
    public InquiryResultHost activity;
    public ArrayList<InquiryFiled> inquiryFields;
    public LinearLayout detailsContainer;
    public String title = "";
    /**
     * Holds the value of the last field keyed dueAmount. It is null before onViewCreated or when
     * no such field exists.
     */
    public String dueAmount;

    public InquiryResultFragment() {
    }

    public InquiryResultFragment(InquiryResultHost activity, ArrayList<InquiryFiled> inquiryFields) {
        this.activity = activity;
        this.inquiryFields = inquiryFields;
        title = "التفاصيل";
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView ivClose = view.findViewById(R.id.ivClose);
        Button btOk = view.findViewById(R.id.btOk);
        detailsContainer = view.findViewById(R.id.lyView);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        ivClose.setOnClickListener(new ClickHandler(5, this));
        // This sheet only displays data, so the close icon is its only control.
        btOk.setVisibility(View.GONE);
        // This runs only when onCreateView returned a view, so inquiryFields has been set by the
        // two-argument constructor.
        for (InquiryFiled f : inquiryFields) {
            int margin = 8;

            LinearLayout layout = new LinearLayout(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
            // Margins are raw pixels: 24 at the sides, 8 above and 16 below. The params object is
            // shared by the row and both of its text views.
            params.setMargins(margin * 3, margin, margin * 3, margin * 2);
            layout.setLayoutParams(params);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            TextView tvName = new TextView(getContext());
            tvName.setText(f.getName());
            tvName.setLayoutParams(params);
            TextView tvValue = new TextView(getContext());


            // getKey() is dereferenced here, so every field must have a non-null key.
            if (f.getKey().equals("expiryDate") || f.getKey().equals("issueDate") || f.getKey().equals("dueDate")) {
                String reformattedStr = "";
                // A null or empty date shows as empty text, not as null.
                if (f.getValue() != null && !f.getValue().isEmpty()) {
                    reformattedStr = f.getValue();
                    // The server form is fourteen digits, from year through seconds. This parser
                    // uses the default locale and is lenient, so out-of-range parts roll over
                    // instead of failing.
                    SimpleDateFormat fromServer = new SimpleDateFormat("yyyyMMddHHmmss");
                    try {
                        Date date = fromServer.parse(f.getValue());
                        // Locale.ENGLISH keeps the output independent of the device locale, and
                        // the pattern puts two spaces between the date and the time.
                        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy/MM/dd  HH:mm", Locale.ENGLISH);
                        reformattedStr = myFormat.format(date);
                    } catch (ParseException e) {
                        // an unparseable date is shown as received
                    }
                }

                tvValue.setText(reformattedStr);
            } else
                tvValue.setText(f.getValue() != null ? f.getValue() : "null");

            // The bold, right-aligned value stands against the plain name on the left.
            tvValue.setTypeface(tvValue.getTypeface(), Typeface.BOLD);
            tvValue.setGravity(Gravity.RIGHT);
            tvValue.setLayoutParams(params);


            layout.addView(tvName);
            layout.addView(tvValue);
            detailsContainer.addView(layout);

            // Recorded while rows are built, so a later dueAmount key replaces an earlier one.
            if (f.getKey().equals("dueAmount"))
                dueAmount = f.getValue();

            if (f.getKey().equals("lowestToPay"))
                f.getValue();
        }
    }

    @Override
    public final int getTheme() {
        return R.style.BaseBottomSheetDialog;
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog baseDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        baseDialog.setOnShowListener(new BottomSheetShowListener(7));
        return baseDialog;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Recreated by the system: what the opener handed in is gone, so the sheet closes.
            dismiss();
            return null;
        }
        // attachToRoot is false because the fragment attaches the returned view itself.
        return inflater.inflate(R.layout.show_inquiry_result, container, false);
    }

}
