/*
 * Abstract holder of a shared Api.ClientKey that is created once when the class loads.
 */
package auth.options;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public abstract class ClientSettings
{
    public static final Api.ClientKey DEFAULT_SETTINGS = new Api.ClientKey();
    static
    {
        new Api.ClientKey();
        new Scope("profile");
        new Scope("email");
    }

}
