package listeners;

import com.lormetia.sms.modal.CardHistoryModel;

/**
 * Told which bought card was tapped in the card history.
 */
public interface CardClickListener {
    void onCardClick(CardHistoryModel card);
}
