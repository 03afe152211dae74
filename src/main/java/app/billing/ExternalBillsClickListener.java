/*
 * Passes every click to the owning ExternalBillsFragment's onClick whatever the index, because
 * that method tells the buttons apart by view id.
 */
package app.billing;

import android.view.View;

public final class ExternalBillsClickListener implements View.OnClickListener {

    public final int index;
    public final ExternalBillsFragment owner;

    public ExternalBillsClickListener(ExternalBillsFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ExternalBillsFragment owner = this.owner;
        switch (index) {
            case 0:
                owner.onClick(v);
                break;
            default:
                owner.onClick(v);
                break;
        }
    }
}
