package offers;

import api.modals.offerList;

/** Receives the offer tapped in the offers list (MixedListAdapter, offer rows). */
public interface OfferBillHandler {
    void onOfferSelected(offerList offer);
}
