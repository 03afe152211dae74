/*
 * Forwards clicks from the wallet icon, wallet label and inquiry button to DonateFragment.onClick;
 * every index, 0, 1, 2 or any other, ends in that same call, and the fragment tells the views
 * apart by their ids.
 */
package app.donate;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
    public final int index;
    public final DonateFragment owner;

    public ClickForwarder(DonateFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        DonateFragment owner = this.owner;
        switch (index) {
            case 0:
                owner.onClick(view);
                return;
            case 1:
                owner.onClick(view);
                return;
            default:
                owner.onClick(view);
                return;
        }
    }
}
