/*
 * Handles clicks from OffersActivity's add-contact controls, choosing the behaviour by an action
 * index fixed at construction. Action 0 toggles the expandable button menu based on isFavorite.
 * Action 2 starts contact picking only after a permission check. Action 1, and any index without a
 * case, opens DialogLauncher.
 */
package app.ralmeria;

import android.view.View;

import com.lormetia.sms.ui.mobile.OffersActivity;

import app.account.DialogLauncher;
import app.util.DialogUtils;

public final class OffersClickListener implements View.OnClickListener {

    public final int action;
	
    public final OffersActivity activity;

    /**
     * One class serves several buttons; the caller picks the index.
     */
    public OffersClickListener(OffersActivity offersActivity, int i) {
        this.action = i;
        this.activity = offersActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                OffersActivity offersActivity = this.activity;
                // isFavorite marks the menu as open. When set, the menu collapses; otherwise both
                // buttons and labels are shown (0 is View.VISIBLE), the FAB extends and the flag
                // is set.
                if (offersActivity.isFavorite.booleanValue()) {
                    offersActivity.hideAddButtons();
                    return;
                }
                offersActivity.imContact.show();
                offersActivity.imFavorite.show();
                offersActivity.imContactTitle.setVisibility(0);
                offersActivity.imFavoriteText.setVisibility(0);
                offersActivity.addFab.extend();
                offersActivity.isFavorite = true;
                return;
            case 1:
                OffersActivity offersActivity2 = this.activity;
                int i2 = OffersActivity.DEFAULT_STATE;
                DialogLauncher.show(offersActivity2.getSupportFragmentManager(), offersActivity2, 0);
                offersActivity2.hideAddButtons();
                return;
            case 2:
                OffersActivity offersActivity3 = this.activity;
                int i3 = OffersActivity.DEFAULT_STATE;
                // Without permission nothing happens and the menu stays open.
                if (DialogUtils.checkContactsPermission(offersActivity3)) {
                    offersActivity3.pickContact();
                    offersActivity3.hideAddButtons();
                    return;
                }
                return;
    
        }
        // Reached for any index other than 0, 1 or 2, and behaves exactly like action 1.
        OffersActivity offersActivity4 = this.activity;
        int i4 = OffersActivity.DEFAULT_STATE;
        DialogLauncher.show(offersActivity4.getSupportFragmentManager(), offersActivity4, 0);
        offersActivity4.hideAddButtons();
    }
}
