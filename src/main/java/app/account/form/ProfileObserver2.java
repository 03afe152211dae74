/*
 * Observes LiveData for the card-details step of ProfileFragment, with kind selecting the role.
 * Kind 0 receives the profile-upgrade response and, when it carries a national ID, copies the
 * actor's card data into a CardInfo and posts it to the view model's cardInfo. The other kind
 * receives a CardInfo and fills the fragment's card fields and its issueDate. Together they carry
 * a response through kind 0 and into the form.
 */
package app.account.form;

import android.util.Log;

import androidx.lifecycle.Observer;

import api.modals.response.InitProfilerUpgradeResponse;
import app.account2.CardInfo;

public final class ProfileObserver2 implements Observer {

    public ProfileObserver2(ProfileFragment profilefragment, int i) {
        kind = i;
        fragment = profilefragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = kind;
        ProfileFragment profilefragment = fragment;
        switch (i) {
        case 0:
            InitProfilerUpgradeResponse initprofilerupgraderesponse = (InitProfilerUpgradeResponse)obj;
            int j = ProfileFragment.TAG;
            Log.d("responseSecond", "1");
            // A null response is ignored, and a response without a national ID posts nothing, so
            // the form keeps whatever it already shows.
            if (initprofilerupgraderesponse != null && initprofilerupgraderesponse.getActorData().getNationalID() != null) {
                Log.d("responseSecond", "2");
                // obj is reused to hold the new CardInfo that is built from the response.
                obj = new CardInfo();
                ((CardInfo) (obj)).setCardDateExpire(initprofilerupgraderesponse.getActorData().getCardDateExpire());
                ((CardInfo) (obj)).setCardDateIssuance(initprofilerupgraderesponse.getActorData().getCardDateIssuance());
                ((CardInfo) (obj)).setCardIssuance(initprofilerupgraderesponse.getActorData().getCardIssuance());
                ((CardInfo) (obj)).setDateBirth(initprofilerupgraderesponse.getActorData().getDateBirth());
                ((CardInfo) (obj)).setNationalId(initprofilerupgraderesponse.getActorData().getNationalID());
                ((CardInfo) (obj)).setPlaceBirth(initprofilerupgraderesponse.getActorData().getPlaceBirth());
                profilefragment.viewModel.cardInfo.postValue(obj);
            }
            return;

        default:
            CardInfo cardinfo = (CardInfo)obj;
            int k = ProfileFragment.TAG;
            Log.d("Second", "ID Data");
            // issueDate is stored on the fragment as well as shown, because the expiry picker
            // reads it to bound its range and the expiry button refuses to open while it is empty.
            profilefragment.issueDate = profilefragment.formatDate(cardinfo.getCardDateIssuance());
            String s;
            // Only the national ID is null-guarded to empty text; the other values are passed to
            // setText as they come.
            if (cardinfo.getNationalId() == null) {
                s = "";
            } else {
                s = cardinfo.getNationalId();
            }
            profilefragment.nationalIdField.setText(s);
            String formatDate = profilefragment.formatDate(cardinfo.getCardDateExpire());
            profilefragment.dateOfExpiryField.setText(formatDate);
            profilefragment.dateOfIssuanceField.setText(profilefragment.issueDate);
            profilefragment.cardIssuanceField.setText(cardinfo.getCardIssuance());
            profilefragment.dateOfBirthField.setText(profilefragment.formatDate(cardinfo.getDateBirth()));
            profilefragment.placeOfBirthField.setText(cardinfo.getPlaceBirth());
            return;
        }
    }

    public final int kind;
    public final ProfileFragment fragment;
}
