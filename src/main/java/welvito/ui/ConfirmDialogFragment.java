/*
 * Shows a bottom sheet that lists inquiry fields as name and value rows so the user can confirm a
 * payment. The opener passes the host activity and the field list to the two-argument constructor.
 * onCreateView inflates the layout, and onViewCreated builds one row per field and gives the close
 * icon and the OK button a ConfirmDialogListener with modes 0 and 1. onCreateDialog attaches a
 * show listener. The OK path casts activity back to InputServiceActivity, so the host must be of
 * that type.
 */
package welvito.ui;

import android.app.Dialog;
import android.os.Build;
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

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.lormetia.sms.R;
import com.lormetia.sms.ui.welvito.InputServiceActivity;

import java.util.ArrayList;

public class ConfirmDialogFragment extends BottomSheetDialogFragment {
    /**
     * Typed as ConfirmDialogHost but filled only by the constructor that takes an
     * InputServiceActivity. It is null after the empty constructor.
     */
    public ConfirmDialogHost activity;
    public ArrayList<InquiryFiled> inquiryFields;
    public LinearLayout detailsContainer;
    public String title = "";
    /**
     * Set to 0 in the static block and passed as the close icon's listener mode, where 0 means
     * dismiss.
     */
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    /**
     * The empty constructor leaves the host and fields null; a sheet recreated by the system with
     * it closes in onCreateView.
     */
    public ConfirmDialogFragment() {
    }


    public ConfirmDialogFragment(InputServiceActivity activity, ArrayList<InquiryFiled> inquiryFields) {
        this.activity = activity;
        this.inquiryFields = inquiryFields;
        title = "تاكيد عملية السداد";
    }


    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView ivClose = view.findViewById(R.id.ivClose);
        Button btOk = view.findViewById(R.id.btOk);
        detailsContainer = view.findViewById(R.id.lyView);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        // Mode 0 only dismisses the sheet. Mode 1 sends the payment request and then dismisses.
        ivClose.setOnClickListener(new ConfirmDialogListener(this, DEFAULT_MODE));
        btOk.setOnClickListener(new ConfirmDialogListener(this, 1));

        // onViewCreated runs only when onCreateView returned a view, so after recreation this loop
        // never sees the null inquiryFields.
        for (InquiryFiled f : inquiryFields) {
            LinearLayout layout = new LinearLayout(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1f);

            int margin = 8;
            // Margins are raw pixels: 24 at the sides, 8 above and 16 below. The same params
            // object is shared by the row and both of its text views.
            params.setMargins(margin * 3, margin, margin * 3, margin * 2);

            layout.setLayoutParams(params);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            TextView tvName = new TextView(getContext());
            tvName.setText(f.getName());
            tvName.setLayoutParams(params);
            TextView tvValue = new TextView(getContext());
            // A null value is displayed as the literal text null rather than left blank.
            tvValue.setText(f.getValue() != null ? f.getValue() : "null");
            tvValue.setGravity(Gravity.RIGHT);
            tvValue.setLayoutParams(params);

            layout.addView(tvName);
            layout.addView(tvValue);
            detailsContainer.addView(layout);

            // Each row is followed by a one-pixel divider that spans the full width.
            LinearLayout.LayoutParams horizontalDividerParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            View horizontalDivider = new View(getContext());
            horizontalDivider.setLayoutParams(horizontalDividerParams);
            // Context.getColor exists from API 23, so older devices fall back to the Resources
            // lookup.
            int dividerColor = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? getContext().getColor(R.color.greyD1) :
                    getContext().getResources().getColor(R.color.greyD1);
            horizontalDivider.setBackgroundColor(dividerColor);
            detailsContainer.addView(horizontalDivider);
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
        baseDialog.setOnShowListener(new BottomSheetShowListener(6));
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
        return inflater.inflate(R.layout.show_confirm_result, container, false);
    }

}
