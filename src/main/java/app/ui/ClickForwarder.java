/*
 * Click listener that hands every click to the fragment's onClick. Each of its three index
 * branches makes the same call, so the fragment tells views apart by id, and index changes
 * nothing.
 */
package app.ui;

import android.view.View;

// Forwards clicks of the fragment's views to the fragment
public final class ClickForwarder implements View.OnClickListener {

    public final CardPaymentFragment target;
    public final int index;

    public ClickForwarder(CardPaymentFragment target, int index) {

        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {

        int index = this.index;
        CardPaymentFragment target = this.target;
        switch (index) {
            case 0: {
                target.onClick(view);
                return;
            }
            case 1: {
                target.onClick(view);
                return;
            }
            default: {
                target.onClick(view);
                return;
            }
        }
    }
}
