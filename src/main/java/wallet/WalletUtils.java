package wallet;

import android.content.Context;

import api.modals.ListOfAllSof;
import api.modals.SourceOfFundList;

import app.db.SofRepository;

import settings.AppSettings;

/**
 * Helpers for the wallet a screen paid from: its stored-list form, and saving its new balance.
 */
public final class WalletUtils {
    /**
     * The selected wallet as an entry of the stored wallet list.
     */
    public static ListOfAllSof findSof(SourceOfFundList selected) {
        ListOfAllSof sof = new ListOfAllSof();
        sof.setSofId(selected.getSofId());
        sof.setSofName(selected.getSofName());
        sof.setSofCategory(selected.getSofCategory());
        sof.setSofCurrencyId(selected.getSofCurrencyId());
        sof.setSofRank(selected.getSofRank());
        sof.setSofState(selected.getSofState());
        sof.setCredit(selected.getCredit());
        return sof;
    }

    /**
     * A wallet of the stored list as the source a screen pays from.
     */
    public static SourceOfFundList toSource(ListOfAllSof sof) {
        SourceOfFundList selected = new SourceOfFundList();
        selected.setSofId(sof.getSofId());
        selected.setSofCurrencyId(sof.getSofCurrencyId());
        selected.setSofName(sof.getSofName());
        selected.setSofRank(sof.getSofRank());
        selected.setCredit(sof.getCredit());
        return selected;
    }

    /**
     * Stores the wallet's new balance and, when it changed, tells the screen that opened the
     * service so it refreshes.
     */
    public static void updateWallet(Context context, AppSettings listener, ListOfAllSof sof, ListOfAllSof previous) {
        new SofRepository(context).updateSofCredit(sof.getCredit(), sof.getSofId());
        if (listener != null && !java.util.Objects.equals(sof.getCredit(), previous.getCredit())) {
            listener.onSofItemAction(0, sof, 0);
        }
    }
}
