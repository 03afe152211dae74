package listeners;

import android.content.Intent;
import android.view.View;

import app.account.AllowedSofSheet;
import com.lormetia.sms.lastOperation.LastCustomerOperationActivity;
import com.lormetia.sms.lastOperation.LastMerchantOperationActivity;

/**
 * Merchant report buttons: kind 0 (show all) opens the full last operations list, kinds 1 and 2
 * (source-of-funds name and icon) open the source-of-funds sheet.
 */
public final class MerchantClickListener implements View.OnClickListener {
    public final LastMerchantOperationActivity activity;
    public final int kind;

    public MerchantClickListener(LastMerchantOperationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, LastCustomerOperationActivity.class));
                break;
            default:
                new AllowedSofSheet(activity, "from").show(activity.getSupportFragmentManager(), "chFoS");
                break;
        }
    }
}
