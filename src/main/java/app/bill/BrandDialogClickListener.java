/*
 * Handles a tap in the zone list dialog of the water bill screen. In mode 0 it copies the chosen
 * entry into the fragment and then closes the dialog; any other mode only closes the dialog.
 */
package app.bill;

import android.content.DialogInterface;

import com.lormetia.sms.modal.BrandData;

public final class BrandDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final WaterBillFragment fragment;

    public BrandDialogClickListener(WaterBillFragment waterBillFragment, int mode) {
        this.mode = mode;
        this.fragment = waterBillFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                WaterBillFragment waterBillFragment = this.fragment;
                // which indexes zoneList, whose items must be BrandData. The code goes to
                // zoneInput and the name to zoneText. The code is also kept in selectedZone, which
                // WaterBillClickListener checks for emptiness before paying or fetching a bill.
                waterBillFragment.zoneInput.setText(((BrandData) waterBillFragment.zoneList.getItem(which)).getCode());
                waterBillFragment.zoneText.setText(((BrandData) waterBillFragment.zoneList.getItem(which)).getName());
                waterBillFragment.selectedZone = ((BrandData) waterBillFragment.zoneList.getItem(which)).getCode();
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
