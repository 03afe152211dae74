/*
 * Reacts to ProfileUpgradeViewModel changes for CardImageFragment, with s_kind choosing the source
 * as wired in onActivityCreated. Kind 0 pre-fills a card path from an upgrade response and saves
 * the storage URL in Hawk. Kinds 1 and 2 store and show the front and back paths, and any other
 * kind shows the selfie.
 */
package app.account.form;

import android.net.Uri;

import androidx.lifecycle.Observer;

import api.modals.response.InitProfilerUpgradeResponse;

import com.orhanobut.hawk.Hawk;

public final class UploadObserver implements Observer {

    public final int s_kind;
    public final CardImageFragment s_owner;

    public UploadObserver(CardImageFragment cardImageFragment, int kind) {
        this.s_kind = kind;
        this.s_owner = cardImageFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.s_kind) {
            case 0:
                InitProfilerUpgradeResponse initProfilerUpgradeResponse = (InitProfilerUpgradeResponse) obj;
                CardImageFragment cardImageFragment = this.s_owner;
                int i = CardImageFragment.DEFAULT_INDEX;
                // Only one card path is posted: the front URL when present, otherwise the back
                // URL. Posting then feeds kind 1 or 2 of this observer and ConfirmFragment's path
                // fields.
                if (initProfilerUpgradeResponse == null || initProfilerUpgradeResponse.getActorData().getCardFrontUrl() == null) {
                    if (initProfilerUpgradeResponse != null && initProfilerUpgradeResponse.getActorData().getCardBackUrl() != null) {
                        cardImageFragment.viewModel.backImagePath.postValue(initProfilerUpgradeResponse.getActorData().getCardBackUrl());
                    }
                } else {
                    cardImageFragment.viewModel.frontImagePath.postValue(initProfilerUpgradeResponse.getActorData().getCardFrontUrl());
                }
                // The URL is kept in Hawk under c_url so it persists beyond this screen. An empty
                // URL leaves any stored value unchanged.
                if (initProfilerUpgradeResponse != null && !initProfilerUpgradeResponse.getCloudInfo().getStorageUrl().isEmpty()) {
                    Hawk.put("c_url", initProfilerUpgradeResponse.getCloudInfo().getStorageUrl());
                    return;
                }
                return;
            case 1:
                this.s_owner.frontImagePathValue = (String) obj;
                this.s_owner.frontImage.setImageURI(Uri.parse(this.s_owner.frontImagePathValue));
                return;
            case 2:
                this.s_owner.backImagePath = (String) obj;
                this.s_owner.backImage.setImageURI(Uri.parse(this.s_owner.backImagePath));
                return;
            default:
                // The selfie path is not written back here, because onActivityResult already set
                // selfieImagePath.
                this.s_owner.selfieImage.setImageURI(Uri.parse((String) obj));
                return;
        }
    }
}
