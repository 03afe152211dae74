package app.core;

import android.view.Menu;
import android.view.MenuItem;

/**
 * Receives the item clicks, prepare and destroy steps of an action mode.
 */
public interface ActionModeCallback {
    boolean onActionItemClicked(ActionModeBase mode, MenuItem item);

    boolean onPrepareActionMode(ActionModeBase mode, Menu menu);

    void onDestroyActionMode(ActionModeBase mode);
}
