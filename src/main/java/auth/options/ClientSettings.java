package auth.options;

import com.google.android.gms.common.api.Scope;

import settings.SettingsKey;

public abstract class ClientSettings
{
    /**
     * Shared settings key; the key and scopes below are created only for their construction side
     * effects.
     */
    public static final SettingsKey DEFAULT_SETTINGS = new SettingsKey(3);
    static
    {
        new SettingsKey(4);
        new Scope(1, "profile");
        new Scope(1, "email");
    }

}
