/*
 * A click listener that branches on the index fixed at construction. Index 0 returns at once, and
 * any other index reads UpdateAccountActivity.DEFAULT_FLAG into a local before returning.
 */
package app.adapter;

import android.view.View;

import com.lormetia.sms.ui.account.UpdateAccountActivity;

public final class AccountClickListener implements View.OnClickListener {
    public final int index;

    public AccountClickListener(int index) {
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                return;
            default:
                int i = UpdateAccountActivity.DEFAULT_FLAG;
                return;
        }
    }


}
