package listeners;

import api.modals.BillList;

/**
 * Screen that shows a list of articles or bills: told which row was tapped and which bill was
 * picked.
 */
public interface ArticleListProvider {
    void onItemClick(int position);

    void onBillsLoaded(BillList bill);
}
