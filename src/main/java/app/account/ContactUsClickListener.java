package app.account;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens one contact channel of ContactUsFragment: 0 Instagram, 1 YouTube, 2 email, 3 call,
 * 4 WhatsApp, 5 Facebook, 6 TikTok, 7 Twitter. A social page opens in its app when installed.
 */
public final class ContactUsClickListener implements View.OnClickListener {
    public final ContactUsFragment fragment;
    public final int index;

    public ContactUsClickListener(ContactUsFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                openPage("com.instagram.android", "https://www.instagram.com/walletapp.example");
                break;
            case 1:
                openPage("com.google.android.youtube", "https://www.youtube.com/@walletapp.example");
                break;
            case 2:
                fragment.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@walletapp.example")));
                break;
            case 3:
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:5550123")));
                break;
            case 4:
                fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://api.whatsapp.com/send?phone=+15550100123")));
                break;
            case 5:
                openPage("com.facebook.katana", "https://www.facebook.com/walletapp.example");
                break;
            case 6:
                openPage("com.zhiliaoapp.musically", "https://www.tiktok.com/@walletapp.example");
                break;
            default:
                openPage("com.twitter.android", "https://twitter.com/walletapp_example");
                break;
        }
    }

    private void openPage(String packageName, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (fragment.isPackageInstalled(packageName)) {
            intent.setPackage(packageName);
        }
        fragment.startActivity(intent);
    }
}
