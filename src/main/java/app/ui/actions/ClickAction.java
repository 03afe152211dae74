/*
 * Click listener holding a kind code; every branch of onClick, including default, calls the same
 * static c_2.k(), so clicks behave alike whatever kind holds.
 */
package app.ui.actions;

import android.view.View;

import com.bumptech.glide.c_2;

public final class ClickAction implements View.OnClickListener {
    public final int kind;

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                c_2.k();
                return;
            }
            case 1: {
                c_2.k();
                return;
            }
            default: {
                c_2.k();
                return;
            }
        }
    }

    public ClickAction(int kind) {
        this.kind = kind;
    }
}
