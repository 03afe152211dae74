package favorites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.lormetia.sms.R;

/**
 * Full-screen dialog showing the terms the user agrees to: mode 1 the registration terms, any
 * other mode the general terms and conditions.
 */
public class AgreementDialog extends DialogFragment {
    public static int mode;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.privacy_policy, container, false);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.terms));
        toolbar.setNavigationOnClickListener(v -> dismiss());
        WebView webView = view.findViewById(R.id.webView);
        webView.loadUrl(mode == 1 ? "https://docs.example/registerTerm.htm" : "https://docs.example/termsAndConditions.html");
        return view;
    }
}
