package listeners;

import api.modals.request.MainCardRequest;

/**
 * Told which card category was tapped in a card list.
 */
public interface CardListener {
    void onCardClick(MainCardRequest mainCard);
}
