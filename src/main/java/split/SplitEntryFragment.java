package split;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.account.ClickHandler;

import com.lormetia.sms.R;

/**
 * The entry to the split screen on the applications screen: a tap opens SplitActivity through
 * ClickHandler type 9.
 */
public class SplitEntryFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.split_entry, container, false);
        root.setOnClickListener(new ClickHandler(9, this));
        return root;
    }
}
