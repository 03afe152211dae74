/*
 * Callback object serving both as a ContactBottomSheet result listener and as a toolbar menu
 * listener for a FavoriteFragment. Every onResult call, whatever the index or argument, forwards
 * owner.onResult(0), which reloads all favorite lists. Every menu click dismisses the owner.
 */
package favorites;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import listener.ResultListener;

public final class FavoriteMenuHandler implements Toolbar.OnMenuItemClickListener, ResultListener {
    /**
     * Stored index; every branch of onResult does the same thing, so in the shown code it does not
     * change behaviour.
     */
    public final int countedCompleter;
    public final FavoriteFragment owner;

    public FavoriteMenuHandler(FavoriteFragment favoriteFragment, int i) {
        this.countedCompleter = i;
        this.owner = favoriteFragment;
    }

    @Override
    public final void onResult(int bottomSheetMenuResult) {
        switch (this.countedCompleter) {
            case 1:
                this.owner.onResult(0);
                return;
            case 2:
                this.owner.onResult(0);
                return;
            case 3:
                this.owner.onResult(0);
                return;
            case 4:
                this.owner.onResult(0);
                return;
            case 5:
                this.owner.onResult(0);
                return;
            case 6:
                this.owner.onResult(0);
                return;
            default:
                this.owner.onResult(0);
                return;
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int i = FavoriteFragment.DEFAULT_TYPE;
        this.owner.dismiss();
        return true;
    }
}
