/*
 * Click handler whose behaviour is chosen by an index given at construction, working on behalf of
 * a FavoriteFragment. Indices 0–4 open a ContactBottomSheet with a sheet type and a
 * FavoriteMenuHandler, so that closing the sheet reloads the fragment. Index 5 shows a modal
 * chooser dialog whose confirm button receives the selected favorite type. Any other index
 * dismisses the fragment.
 */
package favorites;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.account.ContactBottomSheet;
import dialogs.DialogCancelClickListener;
import app.account.form.RadioCheckedListener;

import com.lormetia.sms.R;
import com.lormetia.sms.helpers.FragmentLaunchListener;

public final class FavoriteAddClickListener implements View.OnClickListener {
    /**
     * Indices used by FavoriteFragment: 0–3 for the four add icons, 4 for the yemenet icon, 5 for
     * the add-contact button and 6 for toolbar navigation.
     */
    public final int countedCompleter;
    public final FavoriteFragment owner;

    public FavoriteAddClickListener(FavoriteFragment favoriteFragment, int i) {
        this.countedCompleter = i;
        this.owner = favoriteFragment;
    }

    @Override
    public final void onClick(View view) {
        // Each of cases 0–4 shows a sheet under the tag "chFoS" in the owner's child fragment
        // manager; cases 2 and 3 both open sheet type 2 but carry different handler indices (4 and
        // 5).
        switch (this.countedCompleter) {
            case 0:
                new ContactBottomSheet(1, new FavoriteMenuHandler(this.owner, 2)).show(this.owner.getChildFragmentManager(), "chFoS");
                return;
            case 1:
                new ContactBottomSheet(0, new FavoriteMenuHandler(this.owner, 3)).show(this.owner.getChildFragmentManager(), "chFoS");
                return;
            case 2:
                new ContactBottomSheet(2, new FavoriteMenuHandler(this.owner, 4)).show(this.owner.getChildFragmentManager(), "chFoS");
                return;
            case 3:
                new ContactBottomSheet(2, new FavoriteMenuHandler(this.owner, 5)).show(this.owner.getChildFragmentManager(), "chFoS");
                return;
            case 4:
                new ContactBottomSheet(3, new FavoriteMenuHandler(this.owner, 6)).show(this.owner.getChildFragmentManager(), "chFoS");
                return;
            case 5:
                new ContactBottomSheet(0, new FavoriteMenuHandler(this.owner, 7));
                Context mContext = this.owner.getContext();
                FragmentManager childFragmentManager = this.owner.getChildFragmentManager();
                // A null context means the fragment is not attached, so no dialog is built and the
                // click does nothing.
                if (mContext != null) {
                    View confirmationDialogView = LayoutInflater.from(mContext).inflate(R.layout.layout_dialog_chooser_fav, null, true);
                    TextView titleLabel = confirmationDialogView.findViewById(R.id.title_TextView_ConfirmationDialog);
                    TextView bodyMessageLabel = confirmationDialogView.findViewById(R.id.bodyMessage_TextView_ConfirmationDialog);
                    Button btnPosetive = confirmationDialogView.findViewById(R.id.confirm_Button_ConfirmationDialog);
                    Button btnNegative = confirmationDialogView.findViewById(R.id.cancel_Button_ConfirmationDialog);
                    RadioGroup rg = confirmationDialogView.findViewById(R.id.choselanga);
                    titleLabel.setText(mContext.getString(R.string.chose_type_favo));
                    bodyMessageLabel.setText(mContext.getString(R.string.chose_type_favorite));
                    // A one-element array lets the radio listener and the confirm listener share
                    // one mutable value: anything stored into type[0] is what
                    // FragmentLaunchListener sees on confirm, and 0 is used if no radio button is
                    // ever chosen.
                    int[] type = {0};
                    final Dialog confirmationDialog = new Dialog(mContext, R.style.ConfirmDialogStyle);
                    confirmationDialog.setContentView(confirmationDialogView);
                    // Back presses and outside taps cannot close this dialog, so it closes only
                    // through what the two button listeners do.
                    confirmationDialog.setCancelable(false);
                    rg.setClickable(true);
                    rg.setOnCheckedChangeListener(new RadioCheckedListener(9, type));
                    btnPosetive.setOnClickListener(new FragmentLaunchListener(confirmationDialog, type, childFragmentManager, 1));
                    btnNegative.setOnClickListener(new DialogCancelClickListener(confirmationDialog, 0));
                    confirmationDialog.show();
                    return;
                }
                return;
            default:
                // Reached by index 6 from the toolbar navigation and by any index not listed
                // above.
                this.owner.dismiss();
                return;
        }
    }
}
