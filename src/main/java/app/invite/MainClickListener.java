/*
 * Handles three kinds of button press on MainFragment, selected by the action code. Action 0 opens
 * ShowWebActivity with type 1. Action 1 opens InviteActivity for a result with request code 1,
 * unless the stored customer type is -1, in which case it shows a warning dialog instead. Any
 * other action shares the fragment's URL text through the system share chooser.
 */
package app.invite;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.orhanobut.hawk.Hawk;
import com.lormetia.sms.R;
import com.lormetia.sms.ui.registration.InviteActivity;
import com.lormetia.sms.ui.registration.MainFragment;
import com.lormetia.sms.ui.registration.ShowWebActivity;

import app.pass.CallbackDispatcher;
import app.util.DialogUtils;

/**
 * Click handler for {@link MainFragment}; {@code action} selects which button was pressed.
 */
public final class MainClickListener implements View.OnClickListener {
    public final MainFragment fragment;
    /**
     * 0 opens the web page, 1 opens the invite screen, and any other value opens the share sheet.
     */
    public final int action;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        MainFragment mainFragment = this.fragment;
        switch (action) {
            case 0:
                int none = MainFragment.NONE;
                mainFragment.getClass();
                Intent intent = new Intent(mainFragment.getActivity(), ShowWebActivity.class);
                intent.putExtra("type", 1);
                mainFragment.startActivity(intent);
                return;
            case 1:
                int none2 = MainFragment.NONE;
                mainFragment.getClass();
                // Hawk returns the default 0 when CUS_Type was never stored, so only an explicit
                // -1 triggers the warning.
                if (((Integer) Hawk.get("CUS_Type", 0)).intValue() == -1) {
                    DialogUtils.showWarningDialog(mainFragment.getContext(), mainFragment.getString(R.string.verify_account_data_mes), true, new CallbackDispatcher(4, mainFragment));
                    return;
                }
                mainFragment.startActivityForResult(new Intent(mainFragment.getActivity(), InviteActivity.class), 1);
                return;
            default:
                int none3 = MainFragment.NONE;
                mainFragment.getClass();
                Intent intent2 = new Intent();
                intent2.setAction("android.intent.action.SEND");
                // The fixed message text is followed by the URL read from urlText, which is parsed
                // as a Uri and concatenated back in its string form.
                intent2.putExtra("android.intent.extra.TEXT", "مرحبا، أنا أستخدم محفظة كاش في معاملاتي المالية ، انضم إلي! قم بتنزيله من هنا:" + Uri.parse(mainFragment.urlText.getText().toString()));
                intent2.putExtra("android.intent.extra.TITLE", "مشاركة الدعوة");
                intent2.setType("text/plain");
                // Wrapping the intent in a chooser lets the user pick any app that accepts plain
                // text.
                mainFragment.startActivity(Intent.createChooser(intent2, null));
                return;
        }
    }

    public MainClickListener(MainFragment mainFragment, int action) {
        this.action = action;
        this.fragment = mainFragment;
    }
}
