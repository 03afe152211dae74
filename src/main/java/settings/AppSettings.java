package settings;

import api.modals.ListOfAllSof;

/**
 * Told about a change to a source of funds (its balance or its hidden flag) so the screen that
 * opened a service can refresh.
 */
public interface AppSettings {

    void onSofItemAction(int position, ListOfAllSof sof, int action);
}
