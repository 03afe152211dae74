package app.transfer;

import android.widget.Toast;

import sms.SmsSender;
import app.util.DialogUtils;
import validation.FieldValidator;

import com.lormetia.sms.R;

/**
 * Shared callback for transfer dialogs, where kind selects the behaviour. Each override switches
 * on kind, and any kind without a case does nothing.
 */
public final class SendOtpCallback extends com.bumptech.glide.d {

    public final int kind;
    public final TransferFragment transferFragment;

    public SendOtpCallback(TransferFragment transferFragment, int kind) {
        this.kind = kind;
        this.transferFragment = transferFragment;
    }

    @Override // com.bumptech.glide.d
    public final void F(boolean z) {
        // Only kind 1 reacts here. It spins the source-wallet image, and the flag argument is
        // ignored.
        switch (kind) {
            case 1:
                this.transferFragment.animFromAccoutImage();
                break;
        }
    }

    @Override // com.bumptech.glide.d
    public final void A(String str) {
        // Only kind 0 reacts. str is appended to the SMS as the final token, so it must be
        // non-null.
        switch (kind) {
        case 0:
            TransferFragment transferFragment = this.transferFragment;
            String string;
            String string2;
            int i = TransferFragment.mode;
            // The SMS layout depends on the static TransferFragment.mode: 1 is transfer to another
            // party, 2 is transfer between own wallets, and any other value only shows a toast.
            if (i == 1) {
                // The rank goes through string concatenation because the SMS builder takes every
                // field as text.
                String A0 = DialogUtils.formatTrMessage(transferFragment.phoneInput.getText().toString(), str, transferFragment.amountInput.getText().toString(), "" + transferFragment.fromSof.getSofRank());
                SmsSender.send(transferFragment.getContext(), A0);
                string = transferFragment.getString(R.string.title_sms_otp);
                string2 = transferFragment.getString(R.string.send_sms_otp);
                DialogUtils.showOtpDialog(transferFragment.getContext(), string, string2, new ErrorMessageCallback(this, 0));
                // The form is cleared only after the SMS has been handed to SmsSender, because
                // resetForm nulls fromSof and toSof, which were read above.
                TransferFragment.resetForm(transferFragment);
                return;
            }
            if (i != 2) {
                Toast.makeText(transferFragment.getContext(), "cancel", 0).show();
                return;
            }
            // Both fromSof and toSof are dereferenced here, so mode 2 assumes both wallets have
            // already been chosen.
            long sofRank = transferFragment.fromSof.getSofRank();
            long sofRank2 = transferFragment.toSof.getSofRank();
            String obj = transferFragment.amountInput.getText().toString();
            // The message reads as "STR <fromRank> <toRank> <amount> <str>", with tokens separated
            // by single spaces.
            StringBuilder sb = new StringBuilder("STR ");
            sb.append(sofRank);
            sb.append(" ");
            sb.append(sofRank2);
            sb.append(" ");
            sb.append(obj);
            String sb2 = FieldValidator.concat(sb, " ", str);
            SmsSender.send(transferFragment.getContext(), sb2);
            string = transferFragment.getString(R.string.title_sms_otp);
            string2 = transferFragment.getString(R.string.send_sms_otp);
            DialogUtils.showOtpDialog(transferFragment.getContext(), string, string2, new ErrorMessageCallback(this, 1));
            TransferFragment.resetForm(transferFragment);
            return;
        }
    }
}
