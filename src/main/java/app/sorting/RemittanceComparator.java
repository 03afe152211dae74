package app.sorting;

import api.modals.HistoryRemittance;

import java.util.Comparator;

/**
 * Orders stored remittances newest first; the kind names the list that asked for it.
 */
public final class RemittanceComparator implements Comparator<HistoryRemittance> {
    public final int kind;

    public RemittanceComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(HistoryRemittance a, HistoryRemittance b) {
        return Long.compare(b.getTime(), a.getTime());
    }
}
