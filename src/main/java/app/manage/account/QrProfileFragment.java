/*
 * Full-screen dialog that shows the user's number and a QR image kept in Hawk under "Actor_Qr" as
 * Base64 text. onCreate sets the style, and onCreateView binds the views, decodes the stored text
 * into a bitmap and wires the toolbar; the other lifecycle overrides only call up.
 */
package app.manage.account;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import app.billing.NavigationClickListener;
import app.support.ToolbarMenuListener;

import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;

import session.SessionUtils;

public class QrProfileFragment extends DialogFragment implements View.OnClickListener {

    public ImageView qrImage;
    public Toolbar toolbar;
    public ProgressBar progressBar;
    public TextView phoneText;
    public static final int INITIAL_VALUE = 0;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qr_profile, container, false);
        qrImage = view.findViewById(R.id.qrprofile);
        toolbar = view.findViewById(R.id.toolbar);
        progressBar = view.findViewById(R.id.progressBar2);
        phoneText = view.findViewById(R.id.tvPhone);
        progressBar.setVisibility(View.GONE);
        SessionUtils.init(getContext());
        phoneText.setText(SessionUtils.getMsisdn());
        // The entry must be present; ManageAccountClickListener opens this fragment only after
        // checking it. If the bytes are not a decodable image, BitmapFactory returns null and the
        // image view stays empty.
        byte[] decodeQR = Base64.decode((String) Hawk.get("Actor_Qr"), Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodeQR, 0, decodeQR.length);
        qrImage.setImageBitmap(decodedByte);

        // Navigation taps go to NavigationClickListener with this fragment and 3; menu items go to
        // ToolbarMenuListener with 16.
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 3));

        toolbar.setOnMenuItemClickListener(new ToolbarMenuListener(16, this));

        return view;
    }

    @Override
    public int getTheme() {
        return super.getTheme();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is created, for the full-screen theme to
        // take effect.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public void onClick(View v) {

    }
}
