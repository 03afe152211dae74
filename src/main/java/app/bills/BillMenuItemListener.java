package app.bills;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import settings.AppSettings;

/**
 * Toolbar menu listener that also serves as the refresh hook handed to the payment sheet, so a
 * finished payment can reload the bill list.
 */
public final class BillMenuItemListener implements Refreshable, Toolbar.OnMenuItemClickListener {
    public final BillSearchFragment fragment;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // The settings value is read but never used; any menu item click goes to fragment.dismiss()
        // and is reported as handled.
        AppSettings settings = BillSearchFragment.appSettings;
        fragment.dismiss();
        return true;
    }

    public BillMenuItemListener(BillSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void refresh() {
        // Reloads pending bills for the hosting fragment.
        fragment.fetchBills();
    }
}
