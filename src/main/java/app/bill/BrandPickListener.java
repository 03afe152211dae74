/*
 * Handles clicks in a dialog that lists BrandData items for ElectricityBillFragment. Action types
 * 0 and 1 only close the dialog, and any other type treats the click position as a pick from the
 * fragment's dataHelper.
 */
package app.bill;

import android.content.DialogInterface;
import android.util.Log;

import com.lormetia.sms.modal.BrandData;

public final class BrandPickListener implements DialogInterface.OnClickListener {
    public final int actionType;
    public final ElectricityBillFragment ownerFragment;

    public BrandPickListener(ElectricityBillFragment fragment, int actionType) {
        this.actionType = actionType;
        this.ownerFragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int position) {
        switch (actionType) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            // The picked item's code fills the zone input and zoneNumber, and its name fills the
            // zone label, before the dialog closes.
            default:
                Log.d("onSelectName", ((BrandData) ownerFragment.dataHelper.getItem(position)).getName());
                Log.d("onSelectCode", ((BrandData) ownerFragment.dataHelper.getItem(position)).getCode());
                ownerFragment.zoneInput.setText(((BrandData) ownerFragment.dataHelper.getItem(position)).getCode());
                ownerFragment.zoneSelectLabel.setText(((BrandData) ownerFragment.dataHelper.getItem(position)).getName());
                ownerFragment.zoneNumber = ((BrandData) ownerFragment.dataHelper.getItem(position)).getCode();
                dialog.dismiss();
                return;
        }
    }
}
