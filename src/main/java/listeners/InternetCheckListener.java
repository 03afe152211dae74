package listeners;

import android.view.View;
import android.widget.CompoundButton;

import app.bill.BillCreateFragment;

/**
 * Check boxes of the bill screens: kind 1 shows the expiry date of a new bill. Kinds 2 (internet
 * bill) and 3 (Yemen 4G) change nothing on screen; their box is read when the SMS is sent.
 */
public final class InternetCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object owner;

    public InternetCheckListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (kind == 1) {
            BillCreateFragment create = (BillCreateFragment) owner;
            create.expiryDateSpecified = checked;
            create.mLinearLayout.setVisibility(checked ? View.VISIBLE : View.GONE);
        }
    }
}
