package app.account2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormetia.sms.R;
import com.lormetia.sms.ui.account.UpdateAccountActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet that lets the user take an ID image with the camera or pick it from the gallery.
 */
public final class ImageSourceDialog extends BottomSheetDialogFragment {
    public final ImageSourceListener listener;

    /** The system recreates the sheet with this constructor; the sheet then closes in onCreateView. */
    public ImageSourceDialog() {
        listener = null;
    }

    /**
     * The activity itself is the listener, so it must implement ImageSourceListener.
     */
    public ImageSourceDialog(UpdateAccountActivity activity){
        listener = activity;
    }

    @Override
    public int getTheme() {
        return R.style.BaseBottomSheetDialog;
    }

    @Override
    public View onCreateView(LayoutInflater vi, ViewGroup container, Bundle savedInstanceState){
        if (savedInstanceState != null) {
            // Recreated by the system: what the opener handed in is gone, so the sheet closes.
            dismiss();
            return null;
        }
        // Precondition: arguments with "item_count" must be set before showing, or getArguments()
        // is null.
        return vi.inflate(R.layout.fragment_item_list_dialog, container, true);

    }

    @Override
    public void onViewCreated(View v, Bundle state){
        final TextView text = v.findViewById(R.id.tvIdType);
        // item_count 1 labels the back of the ID; any other value labels the front.
        String id_text = getArguments().getInt("item_count") == 1 ? getString(R.string.back_id):getString(R.string.front_id);
        text.setText(id_text);
        LinearLayout layCamera = (LinearLayout) v.findViewById(R.id.lyCamera);
        LinearLayout layGallery = (LinearLayout) v.findViewById(R.id.lyGallery);
        // Camera uses mode 0 and gallery mode 1 of SourceClickListener.
        layCamera.setOnClickListener(new SourceClickListener(this, 0));
        layGallery.setOnClickListener(new SourceClickListener(this, 1));
    }
}
