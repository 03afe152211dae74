/*
 * Copies LiveData values from ProfileUpgradeViewModel into ConfirmFragment, with s_kind fixed in
 * ConfirmFragment.onCreateView choosing both the expected value type and the target. Kinds 0 and 1
 * fill actorData and the review text views from user and card data. Kinds 2 to 4 store the image
 * paths, and any other kind takes the storage token and URL from the upgrade response.
 * submitUpgrade and uploadImage2 read the fields written here later.
 */
package app.account.form;

import androidx.lifecycle.Observer;

import api.modals.ActorData;
import api.modals.response.InitProfilerUpgradeResponse;

import app.account2.CardInfo;
import app.account2.UserInfo2;

public final class ProfileObserver implements Observer {

    public final int s_kind;
    public final ConfirmFragment s_owner;

    public ProfileObserver(ConfirmFragment owner, int kind) {
        this.s_kind = kind;
        this.s_owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.s_kind) {
            case 0:
                UserInfo2 entityInfoModel = (UserInfo2) obj;
                ConfirmFragment confirmFragment = this.s_owner;
                int i = ConfirmFragment.DEFAULT_INDEX;
                ActorData actorData = confirmFragment.actorData;
                actorData.setFirstName(entityInfoModel.getFirstName());
                actorData.setSecondName(entityInfoModel.getSecondName());
                actorData.setMiddelName(entityInfoModel.getMiddleName());
                actorData.setLastName(entityInfoModel.getLastName());
                actorData.setEmail(entityInfoModel.getEmail());
                actorData.setGender(entityInfoModel.getGender());
                actorData.setCountry(entityInfoModel.getCountry());
                actorData.setNationality(entityInfoModel.getNationality());
                actorData.setApartment(entityInfoModel.getApartment());
                actorData.setCity(entityInfoModel.getCity());
                actorData.setAddress(entityInfoModel.getAddress());
                confirmFragment.phoneView.setText(entityInfoModel.getMsisdn());
                // The full name joins the four name parts with single spaces and is both stored in
                // actorData and shown.
                String str = entityInfoModel.getFirstName() + " " + entityInfoModel.getSecondName() + " " + entityInfoModel.getMiddleName() + " " + entityInfoModel.getLastName();
                actorData.setFullName(str);
                confirmFragment.nameView.setText(str);
                // The address view shows country, city and apartment separated by " - ", then the
                // street address on a new line.
                confirmFragment.addressView.setText(entityInfoModel.getCountry() + " - " + entityInfoModel.getCity() + " - " + entityInfoModel.getApartment() + "\n" + entityInfoModel.getAddress());
                return;
            case 1:
                CardInfo cardOcrModel = (CardInfo) obj;
                ConfirmFragment confirmFragment2 = this.s_owner;
                int i2 = ConfirmFragment.DEFAULT_INDEX;
                ActorData actorData2 = confirmFragment2.actorData;
                actorData2.setCardDateExpire(cardOcrModel.getCardDateExpire());
                actorData2.setCardDateIssuance(cardOcrModel.getCardDateIssuance());
                actorData2.setCardIssuance(cardOcrModel.getCardIssuance());
                actorData2.setDateBirth(cardOcrModel.getDateBirth());
                actorData2.setNationalID(cardOcrModel.getNationalId());
                actorData2.setPlaceBirth(cardOcrModel.getPlaceBirth());
                // Card dates arrive as epoch milliseconds and are shown as dd/MM/yyyy through
                // formatDate, while actorData keeps the raw values.
                confirmFragment2.birthView.setText(confirmFragment2.formatDate(cardOcrModel.getDateBirth()));
                confirmFragment2.issuanceDateView.setText(confirmFragment2.formatDate(cardOcrModel.getCardDateIssuance()));
                confirmFragment2.issuanceView.setText(cardOcrModel.getCardIssuance());
                confirmFragment2.idView.setText(cardOcrModel.getNationalId());
                confirmFragment2.placeView.setText(cardOcrModel.getPlaceBirth());
                confirmFragment2.expiryView.setText(confirmFragment2.formatDate(cardOcrModel.getCardDateExpire()));
                return;
            case 2:
                // Kinds 2 to 4 store the paths that submitUpgrade later passes to uploadImage2.
                this.s_owner.frontImagePath = (String) obj;
                return;
            case 3:
                this.s_owner.backImagePath = (String) obj;
                return;
            case 4:
                this.s_owner.selfiePath = (String) obj;
                return;
            default:
                InitProfilerUpgradeResponse initProfilerUpgradeResponse = (InitProfilerUpgradeResponse) obj;
                ConfirmFragment confirmFragment3 = this.s_owner;
                int i3 = ConfirmFragment.DEFAULT_INDEX;
                // The token becomes the Bearer header and the URL the target of each image upload;
                // until this case runs, both stay null.
                confirmFragment3.storageToken = initProfilerUpgradeResponse.getCloudInfo().getStorageToken();
                confirmFragment3.storageUrl = initProfilerUpgradeResponse.getCloudInfo().getStorageUrl();
                return;
        }
    }
}
