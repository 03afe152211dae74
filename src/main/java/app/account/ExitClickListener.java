package app.account;

import android.view.View;

/**
 * Both modes end the whole process with status 0 and skip normal activity teardown.
 */
public final class ExitClickListener implements View.OnClickListener {
    public final int mode;

    @Override
    public final void onClick(final View view) {
        if (mode == 0) {
            System.exit(0);
        } else {
            System.exit(0);
        }
    }

    public ExitClickListener(final int mode) {
        this.mode = mode;
    }
}
