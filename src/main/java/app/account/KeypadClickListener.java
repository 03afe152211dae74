/*
 * Handles a click in an OptionsBottomSheet by asking the sheet's arg, cast to
 * PageSelectionListener, to show page "0", "1" or "2", then closing the sheet.
 */
package app.account;

import android.view.View;

public final class KeypadClickListener implements View.OnClickListener
{
    public KeypadClickListener(OptionsBottomSheet signUpMode, int login)
    {
        this.index = login;
        this.host = signUpMode;
    }

    @Override
    public final void onClick(View view) {
        // Indexes 0 and 1 map to their own page; any other index shows page "2".
        if(index==0 ) {
            ((PageSelectionListener) this.host.arg).showPage("0");
            this.host.dismiss();
        }else if(index==1) {
            ((PageSelectionListener) this.host.arg).showPage("1");
            this.host.dismiss();
        }else {
            ((PageSelectionListener) this.host.arg).showPage("2");
            this.host.dismiss();
        }
    }

    public final OptionsBottomSheet host;
    public final int index;
}
