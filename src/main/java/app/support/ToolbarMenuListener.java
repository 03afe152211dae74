package app.support;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

/**
 * Menu listener of the full-screen account dialogs (profile QR 16, login 26, contact 27, create
 * account 28, more 29): a tapped menu item closes the dialog.
 */
public final class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
    public final int kind;
    public final DialogFragment target;

    public ToolbarMenuListener(int kind, DialogFragment target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        target.dismiss();
        return true;
    }
}
