/*
 * Declared as a full-screen dialog, but onCreateView opens the policy page in an outside app and
 * dismisses itself straight away. The English page is chosen only when the device language code is
 * exactly en; every other language gets the Arabic page. The toolbar and web view are kept in
 * fields so onViewCreated can attach the toolbar listeners after inflation.
 */
package favorites;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.lormetia.sms.R;

import java.util.Locale;

public class PrivacyPolicyFragment extends androidx.fragment.app.DialogFragment {
    public static final int DEFAULT_INDEX = 0;
    public Toolbar toolbar;
    public WebView webView;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        String arabicUrl = "https://www.wallet-app.example/ar/سياسة-الخصوصية";
        String englishLanguage = "en";
        View inflate = layoutInflater.inflate(R.layout.privacy_policy, viewGroup, false);
        Toolbar toolbar = (Toolbar) inflate.findViewById(R.id.toolbar);
        this.toolbar = toolbar;

        toolbar.setTitle(getString(R.string.privacy_policy));

        WebView webView = (WebView) inflate.findViewById(R.id.webView);
        this.webView = webView;
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // getLanguage returns only the language code, so en-US and en-GB both match en.
        String language = Locale.getDefault().getLanguage();
        String englishUrl = "https://www.wallet-app.example/en/privacy-policy";
        // The policy opens in an external viewer, then this dialog closes
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(language.equals(englishLanguage) ? englishUrl : arabicUrl));
        startActivity(intent);

        // The inflated layout is still returned, so toolbar is already set when onViewCreated
        // reads it.
        dismiss();
        return inflate;
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setStyle has to run before the dialog is created, so the full-screen theme is applied
        // here rather than in onCreateView.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Both listeners receive this fragment. toolbar comes from onCreateView, which runs before
        // this method.
        this.toolbar.setNavigationOnClickListener(new listeners.IndexClickListener(21, this));
        this.toolbar.setOnMenuItemClickListener(new com.google.firebase.inappmessaging.a_2(4, this));
    }
}
